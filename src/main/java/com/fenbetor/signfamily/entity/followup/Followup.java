/*
 * Holds one follow-up visit as a large set of string fields plus two raw collections: yyqk, a list
 * of maps, and zz, a map. Instances compare by the visit date sfrq, so a list of them can be put
 * in date order with Collections.sort. The nested YYQKBean and ZZBean classes are standalone
 * string holders, and nothing in Followup builds them from or converts them into the raw
 * collections. Field declarations are scattered between the accessors, but each getter and setter
 * pair still reads and writes the one field of the same name.
 */
package com.fenbetor.signfamily.entity.followup;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Since compareTo uses sfrq alone while equals stays Object's identity check, a TreeSet of
 * follow-ups keeps only one entry per distinct sfrq and drops later visits with the same date
 * string.
 */
public class Followup implements Serializable, Comparable<Followup> {
    /**
     * This is the only key read by compareTo, so it must be non-null on every instance that gets
     * sorted or put in a sorted collection.
     */
    private String sfrq;           //随访日期
    /**
     * A raw List<Map>, so the compiler checks neither the keys nor the values of each entry, and
     * readers must cast what they pull out. Its setter and getter sit far below, around the nested
     * YYQKBean.
     */
    private List<Map> yyqk;
    private String ydsyf;
    private String syqktwo;
    private String jtdah;
    private String szy;
    private String zsqktwo;
    /**
     * A raw Map with no typed accessors beyond getZz and setZz. toString prints it through the
     * map's own toString.
     */
    private Map zz;                 //症状情况
    private String sffs;
    private String dz;              //地址
    private String lxdh;            //联系电话
    private String csrq;
    private String xcsfrq;          //下次随访日期
    private String fyycx;
    private String zyqk;
    private String rxylone;
    private String xm;
    private String chxtz;
    private String jmdah;           //居民档案号
    private String ydzcone;
    private String ydzctwo;
    private String rxyltwo;
    private String xlone;           //心率
    private String xltwo;
    private String zzyy;            //症状原因
    private String zzqk;            //症状情况
    private String kfxtz;
    private String ydrctwo;
    private String xb;              //性别
    private String ccsffl;
    private String ryjltwo;

    public String getKfxtz() {
        return kfxtz;
    }

    public void setKfxtz(String kfxtz) {
        this.kfxtz = kfxtz;
    }

    /**
     * tzone is declared just after this pair; where a field is declared in the class does not
     * affect access from methods.
     */
    public String getTzone() {
        return tzone;
    }

    public void setTzone(String tzone) {
        this.tzone = tzone;
    }

    private String tzone;

    public String getXcsfrq() {
        return xcsfrq;
    }

    public void setXcsfrq(String xcsfrq) {
        this.xcsfrq = xcsfrq;
    }


    public String getZzyy() {
        return zzyy;
    }

    public void setZzyy(String zzyy) {
        this.zzyy = zzyy;
    }


    private String zbdmpd;

    public String getZbdmpd() {
        return zbdmpd;
    }

    public void setZbdmpd(String zbdmpd) {
        this.zbdmpd = zbdmpd;
    }

    public String getZsqktwo() {
        return zsqktwo;
    }

    public void setZsqktwo(String zsqktwo) {
        this.zsqktwo = zsqktwo;
    }

    public String getZyqk() {
        return zyqk;
    }

    public void setZyqk(String zyqk) {
        this.zyqk = zyqk;
    }

    public String getSyqkone() {
        return syqkone;
    }

    public void setSyqkone(String syqkone) {
        this.syqkone = syqkone;
    }

    private String syqkone;

    public String getZsqkone() {
        return zsqkone;
    }

    public void setZsqkone(String zsqkone) {
        this.zsqkone = zsqkone;
    }

    private String zsqkone;     //主食情况

    public String getZzqk() {
        return zzqk;
    }

    public void setZzqk(String zzqk) {
        this.zzqk = zzqk;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getXltwo() {
        return xltwo;
    }

    public void setXltwo(String xltwo) {
        this.xltwo = xltwo;
    }

    public String getRyjltwo() {
        return ryjltwo;
    }

    public void setRyjltwo(String ryjltwo) {
        this.ryjltwo = ryjltwo;
    }

    public String getXltz() {
        return xltz;
    }

    public void setXltz(String xltz) {
        this.xltz = xltz;
    }

    private String jcrq;        //检查日期
    private String xltz;
    private String ydrcone;


    public String getSfjg() {
        return sfjg;
    }

    public void setSfjg(String sfjg) {
        this.sfjg = sfjg;
    }

    private String sfjg;

    public String getYdrcone() {
        return ydrcone;
    }

    public void setYdrcone(String ydrcone) {
        this.ydrcone = ydrcone;
    }

    public String getCcsffl() {
        return ccsffl;
    }

    public void setCcsffl(String ccsffl) {
        this.ccsffl = ccsffl;
    }

    public String getRxyltwo() {
        return rxyltwo;
    }

    public void setRxyltwo(String rxyltwo) {
        this.rxyltwo = rxyltwo;
    }

    public String getSffs() {
        return sffs;
    }

    public void setSffs(String sffs) {
        this.sffs = sffs;
    }

    /**
     * sfysqm is declared further down, between getSfrq's setter and the tzzs accessors.
     */
    public String getSfysqm() {
        return sfysqm;
    }

    public void setSfysqm(String sfysqm) {
        this.sfysqm = sfysqm;
    }

    public String getFyycx() {
        return fyycx;
    }

    public void setFyycx(String fyycx) {
        this.fyycx = fyycx;
    }

    public String getRyjlone() {
        return ryjlone;
    }

    public void setRyjlone(String ryjlone) {
        this.ryjlone = ryjlone;
    }

    public String getJtdah() {
        return jtdah;
    }

    public void setJtdah(String jtdah) {
        this.jtdah = jtdah;
    }

    public String getYdzcone() {
        return ydzcone;
    }

    public void setYdzcone(String ydzcone) {
        this.ydzcone = ydzcone;
    }

    public String getSfrq() {
        return sfrq;
    }

    public void setSfrq(String sfrq) {
        this.sfrq = sfrq;
    }

    private String sfysqm;

    public String getTzzs() {
        return tzzs;
    }

    public void setTzzs(String tzzs) {
        this.tzzs = tzzs;
    }

    private String tzzs;
    public String getJmdah() {
        return jmdah;
    }

    public void setJmdah(String jmdah) {
        this.jmdah = jmdah;
    }

    public String getYdzctwo() {
        return ydzctwo;
    }

    public void setYdzctwo(String ydzctwo) {
        this.ydzctwo = ydzctwo;
    }

    public String getYdrctwo() {
        return ydrctwo;
    }

    public void setYdrctwo(String ydrctwo) {
        this.ydrctwo = ydrctwo;
    }


    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }



    public String getXlone() {
        return xlone;
    }

    public void setXlone(String xlone) {
        this.xlone = xlone;
    }

    public String getRxylone() {
        return rxylone;
    }

    public void setRxylone(String rxylone) {
        this.rxylone = rxylone;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getXm() {
        return xm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public String getXb() {
        return xb;
    }

    public void setXb(String xb) {
        this.xb = xb;
    }

    private String ryjlone;

    public String getThxhdb() {
        return thxhdb;
    }

    public void setThxhdb(String thxhdb) {
        this.thxhdb = thxhdb;
    }

    public String getMxbzl() {
        return mxbzl;
    }

    public void setMxbzl(String mxbzl) {
        this.mxbzl = mxbzl;
    }

    public String getYwblfy() {
        return ywblfy;
    }

    public void setYwblfy(String ywblfy) {
        this.ywblfy = ywblfy;
    }

    private String thxhdb;

    /**
     * Returns the stored map itself, so changes made through the returned map change this object's
     * state.
     */
    public Map getZz() {
        return zz;
    }

    public void setZz(Map zz) {
        this.zz = zz;
    }

    private String mxbzl;

    public String getChxtz() {
        return chxtz;
    }

    public void setChxtz(String chxtz) {
        this.chxtz = chxtz;
    }
    private String ywblfy;

    public String getSg() {
        return sg;
    }

    public void setSg(String sg) {
        this.sg = sg;
    }

    public String getSzy() {
        return szy;
    }

    public void setSzy(String szy) {
        this.szy = szy;
    }

    public String getSsy() {
        return ssy;
    }

    public void setSsy(String ssy) {
        this.ssy = ssy;
    }

    private String sg;

    public String getQtfzjc() {
        return qtfzjc;
    }

    public void setQtfzjc(String qtfzjc) {
        this.qtfzjc = qtfzjc;
    }

    public String getTztwo() {
        return tztwo;
    }

    public void setTztwo(String tztwo) {
        this.tztwo = tztwo;
    }

    private String ssy;

    public String getJcrq() {
        return jcrq;
    }

    public void setJcrq(String jcrq) {
        this.jcrq = jcrq;
    }

    public String getYdsyf() {
        return ydsyf;
    }

    public void setYdsyf(String ydsyf) {
        this.ydsyf = ydsyf;
    }

    public String getQttz() {
        return qttz;
    }

    public void setQttz(String qttz) {
        this.qttz = qttz;
    }

    private String qttz;
    public String getSyqktwo() {
        return syqktwo;
    }

    public void setSyqktwo(String syqktwo) {
        this.syqktwo = syqktwo;
    }

    public String getDxtfy() {
        return dxtfy;
    }


    public void setDxtfy(String dxtfy) {
        this.dxtfy = dxtfy;
    }


    private String dxtfy;
    private String tztwo;

    /**
     * The yds getter and setter are split by the qtfzjc declaration, yet both still act on the yds
     * field declared just below.
     */
    public String getYds() {
        return yds;
    }

    private String qtfzjc;          //其他辅助检查

    public void setYds(String yds) {
        this.yds = yds;
    }

    private String yds;


    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * here and in toString.
     */
    public void setYyqk(List<Map> yyqk) {
        this.yyqk = yyqk;
    }

    /**
     * A static nested bean with three strings. Because it is static it needs no Followup instance,
     * and Followup itself never creates or reads one.
     */
    public static class YYQKBean {

        private String ywyl;
        private String ywyf;
        private String ywmc;

        public String getYwyl() {
            return ywyl;
        }

        public void setYwyl(String ywyl) {
            this.ywyl = ywyl;
        }

        public String getYwyf() {
            return ywyf;
        }

        public void setYwyf(String ywyf) {
            this.ywyf = ywyf;
        }

        public String getYwmc() {
            return ywmc;
        }

        public void setYwmc(String ywmc) {
            this.ywmc = ywmc;
        }

        @Override
        public String toString() {
            return "YYQKBean{" +
                    "ywyl='" + ywyl + '\'' +
                    ", ywyf='" + ywyf + '\'' +
                    ", ywmc='" + ywmc + '\'' +
                    '}';
        }
    }


    /**
     * Returns the live list reference, which stays null until setYyqk is called.
     */
    public List<Map> getYyqk() {
        return yyqk;
    }

    @Override
    public int compareTo(Followup followup) {
        // Orders follow-ups by sfrq using String.compareTo, which compares text character by
        // character rather than parsing a date. For example, "2020-01-05" sorts before "2020-1-05"
        // because '0' < '1' at index 5, so dates written in different formats can come out of
        // calendar order. A null sfrq on either side throws NullPointerException.
        return sfrq.compareTo(followup.sfrq);
    }

    @Override
    public String toString() {
        // Fields print in an order different from their declarations, with zz and yyqk shown
        // through their own toString. The output includes personal fields such as the address dz
        // and the phone number lxdh, so any log line built from it carries them too.
        return "Followup{" +
                "kfxtz='" + kfxtz + '\'' +
                ", tzone='" + tzone + '\'' +
                ", xcsfrq='" + xcsfrq + '\'' +
                ", zzyy='" + zzyy + '\'' +
                ", zbdmpd='" + zbdmpd + '\'' +
                ", zsqktwo='" + zsqktwo + '\'' +
                ", zyqk='" + zyqk + '\'' +
                ", syqkone='" + syqkone + '\'' +
                ", zsqkone='" + zsqkone + '\'' +
                ", zzqk='" + zzqk + '\'' +
                ", dz='" + dz + '\'' +
                ", xltwo='" + xltwo + '\'' +
                ", ryjltwo='" + ryjltwo + '\'' +
                ", xltz='" + xltz + '\'' +
                ", ydrcone='" + ydrcone + '\'' +
                ", ccsffl='" + ccsffl + '\'' +
                ", rxyltwo='" + rxyltwo + '\'' +
                ", sffs='" + sffs + '\'' +
                ", sfysqm='" + sfysqm + '\'' +
                ", fyycx='" + fyycx + '\'' +
                ", ryjlone='" + ryjlone + '\'' +
                ", jtdah='" + jtdah + '\'' +
                ", ydzcone='" + ydzcone + '\'' +
                ", sfrq='" + sfrq + '\'' +
                ", tzzs='" + tzzs + '\'' +
                ", jmdah='" + jmdah + '\'' +
                ", ydzctwo='" + ydzctwo + '\'' +
                ", ydrctwo='" + ydrctwo + '\'' +
                ", lxdh='" + lxdh + '\'' +
                ", xlone='" + xlone + '\'' +
                ", rxylone='" + rxylone + '\'' +
                ", csrq='" + csrq + '\'' +
                ", xm='" + xm + '\'' +
                ", xb='" + xb + '\'' +
                ", thxhdb='" + thxhdb + '\'' +
                ", mxbzl='" + mxbzl + '\'' +
                ", ywblfy='" + ywblfy + '\'' +
                ", zz=" + zz +
                ", chxtz='" + chxtz + '\'' +
                ", sg='" + sg + '\'' +
                ", szy='" + szy + '\'' +
                ", ssy='" + ssy + '\'' +
                ", qtfzjc='" + qtfzjc + '\'' +
                ", tztwo='" + tztwo + '\'' +
                ", jcrq='" + jcrq + '\'' +
                ", ydsyf='" + ydsyf + '\'' +
                ", qttz='" + qttz + '\'' +
                ", syqktwo='" + syqktwo + '\'' +
                ", dxtfy='" + dxtfy + '\'' +
                ", yds='" + yds + '\'' +
                ", yyqk=" + yyqk +
                '}';
    }

    /**
     * A static nested holder of fifteen strings with its own toString. Followup keeps symptoms in
     * the raw map zz and never builds a ZZBean, so any conversion between the two happens outside
     * this class.
     */
    public static class ZZBean {
        private String szfm;
        private String slmh;
        private String xzsz;
        private String ttty;
        private String exot;
        private String hxkn;
        private String dy;
        private String xjxm;
        private String dn ;
        private String bccxbz;
        private String ds;
        private String wuzz;
        private String tqzz;
        private String gl;

        public String getSzfm() {
            return szfm;
        }

        public void setSzfm(String szfm) {
            this.szfm = szfm;
        }

        public String getSlmh() {
            return slmh;
        }

        public void setSlmh(String slmh) {
            this.slmh = slmh;
        }

        public String getXzsz() {
            return xzsz;
        }

        public void setXzsz(String xzsz) {
            this.xzsz = xzsz;
        }

        public String getTtty() {
            return ttty;
        }

        public void setTtty(String ttty) {
            this.ttty = ttty;
        }

        public String getExot() {
            return exot;
        }

        public void setExot(String exot) {
            this.exot = exot;
        }

        public String getHxkn() {
            return hxkn;
        }

        public void setHxkn(String hxkn) {
            this.hxkn = hxkn;
        }

        public String getDy() {
            return dy;
        }

        public void setDy(String dy) {
            this.dy = dy;
        }

        /**
         * xzfz is declared just below this pair, yet toString still prints it between dy and xjxm.
         */
        public String getXzfz() {
            return xzfz;
        }

        public void setXzfz(String xzfz) {
            this.xzfz = xzfz;
        }

        private String xzfz;

        public String getXjxm() {
            return xjxm;
        }

        public void setXjxm(String xjxm) {
            this.xjxm = xjxm;
        }

        public String getDn() {
            return dn;
        }

        public void setDn(String dn) {
            this.dn = dn;
        }

        public String getBccxbz() {
            return bccxbz;
        }

        public void setBccxbz(String bccxbz) {
            this.bccxbz = bccxbz;
        }

        public String getDs() {
            return ds;
        }

        public void setDs(String ds) {
            this.ds = ds;
        }

        public String getWuzz() {
            return wuzz;
        }

        public void setWuzz(String wuzz) {
            this.wuzz = wuzz;
        }

        public String getTqzz() {
            return tqzz;
        }

        public void setTqzz(String tqzz) {
            this.tqzz = tqzz;
        }

        public String getGl() {
            return gl;
        }

        public void setGl(String gl) {
            this.gl = gl;
        }

        @Override
        public String toString() {
            // The printed label is the lower-case text zzbean, not the class name ZZBean, which
            // matters when searching log text.
            return "zzbean{" +
                    "szfm='" + szfm + '\'' +
                    ", slmh='" + slmh + '\'' +
                    ", xzsz='" + xzsz + '\'' +
                    ", ttty='" + ttty + '\'' +
                    ", exot='" + exot + '\'' +
                    ", hxkn='" + hxkn + '\'' +
                    ", dy='" + dy + '\'' +
                    ", xzfz='" + xzfz + '\'' +
                    ", xjxm='" + xjxm + '\'' +
                    ", dn='" + dn + '\'' +
                    ", bccxbz='" + bccxbz + '\'' +
                    ", ds='" + ds + '\'' +
                    ", wuzz='" + wuzz + '\'' +
                    ", tqzz='" + tqzz + '\'' +
                    ", gl='" + gl + '\'' +
                    '}';
        }
    }

}
