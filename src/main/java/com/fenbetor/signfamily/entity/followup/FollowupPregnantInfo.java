/*
 * Holds one record of text fields plus two lists of raw maps, moved in and out only by plain
 * setters and getters with no checks, conversion or copying. Two static nested beans, EDWCSFBean
 * and CHSFJLBean, declare string fields with getters and setters. The lists are typed List<Map>,
 * so their entries are maps, and nothing in this class turns them into bean instances. No
 * toString, equals, hashCode or Comparable is defined, so instances compare by identity and print
 * with Object's default text.
 */
package com.fenbetor.signfamily.entity.followup;

import java.util.List;
import java.util.Map;

/**
 * 孕妇随访信息
 */
public class FollowupPregnantInfo {

    /**
     * Only the implicit no-argument constructor exists, so every field is null until its setter
     * runs, and any string, including empty or null, is accepted.
     */
    private String hkd;//户口地
    private String hksx;//户口属性
    private String xzd;//现住地
    private String lxdh;//联系电话
    private String yunci;//孕次
    /**
     * Stored as text like every other scalar field here, so no numeric or format range is enforced
     * on it.
     */
    private String yfnl;
    private String csrq;//出生日期
    private String tbrq;//填报日期
    private String yfzt;//孕妇状态
    private String sfzlx;
    private String sfgw;//是否高危
    private String yfxm;//孕妇姓名
    private String jzzt;//家庭居住状态
    private String sfzh;//身份证号
    private String mcyj;//末次月经
    private String tbyz;
    private String mxbzl;//慢性病种类
    private String sczt;//生产状态
    private String jkdah;//健康档案号
    private String fqxm;//父亲姓名
    /**
     * xcsfrqone here, xcsfrqtwo in EDWCSFBean and xcsfrqthr in CHSFJLBean are three independent
     * fields, and setting one never updates another.
     */
    private String xcsfrqone;//下次随访日期
    /**
     * Raw Map elements mean keys and values are unchecked Objects. The list may be null or empty
     * and is never created in this class.
     */
    private List<Map> chsfjl;//产后首访记录
    private List<Map> edwcsf;//二地五次随访

    /**
     * Static nested, so instances exist without a FollowupPregnantInfo. Its nine fields start null
     * and are changed only through the setters below.
     */
    public static class EDWCSFBean {

        /**
         * Each setter in this bean uses the field's own name for its parameter, so the this.
         * prefix is what routes the value to the field instead of back to the parameter.
         */
        private String xcsfrqtwo;
        private String ckjcfw;
        private String yz;
        private String ckjcgg;
        private String xyssy;
        private String sfrqedw;
        private String cbbj;
        private String tz;
        private String xyszy;

        public String getCkjcfw() {
            return ckjcfw;
        }

        public void setCkjcfw(String ckjcfw) {
            this.ckjcfw = ckjcfw;
        }

        public String getXyszy() {
            return xyszy;
        }

        public void setXyszy(String xyszy) {
            this.xyszy = xyszy;
        }

        public String getXcsfrqtwo() {
            return xcsfrqtwo;
        }

        public void setXcsfrqtwo(String xcsfrqtwo) {
            this.xcsfrqtwo = xcsfrqtwo;
        }

        public String getXyssy() {
            return xyssy;
        }

        public void setXyssy(String xyssy) {
            this.xyssy = xyssy;
        }

        public String getCkjcgg() {
            return ckjcgg;
        }

        public void setCkjcgg(String ckjcgg) {
            this.ckjcgg = ckjcgg;
        }

        public String getYz() {
            return yz;
        }

        public void setYz(String yz) {
            this.yz = yz;
        }

        public String getCbbj() {
            return cbbj;
        }

        public void setCbbj(String cbbj) {
            this.cbbj = cbbj;
        }

        public String getTz() {
            return tz;
        }

        public void setTz(String tz) {
            this.tz = tz;
        }

        public String getSfrqedw() {
            return sfrqedw;
        }

        public void setSfrqedw(String sfrqedw) {
            this.sfrqedw = sfrqedw;
        }
    }

    /**
     * Six string fields. xyssy and xyszy share names with fields in EDWCSFBean but are separate
     * storage in a separate class, so values move between the two beans only when copied
     * explicitly.
     */
    public static class CHSFJLBean {

        private String xyssy;
        private String tiwen;
        private String sfrqch;
        private String sfxm;
        private String xcsfrqthr;
        private String xyszy;

        public String getXcsfrqthr() {
            return xcsfrqthr;
        }

        public void setXcsfrqthr(String xcsfrqthr) {
            this.xcsfrqthr = xcsfrqthr;
        }

        public String getXyszy() {
            return xyszy;
        }

        public void setXyszy(String xyszy) {
            this.xyszy = xyszy;
        }

        public String getXyssy() {
            return xyssy;
        }

        public void setXyssy(String xyssy) {
            this.xyssy = xyssy;
        }

        public String getSfxm() {
            return sfxm;
        }

        public void setSfxm(String sfxm) {
            this.sfxm = sfxm;
        }

        public String getTiwen() {
            return tiwen;
        }

        public void setTiwen(String tiwen) {
            this.tiwen = tiwen;
        }

        public String getSfrqch() {
            return sfrqch;
        }

        public void setSfrqch(String sfrqch) {
            this.sfrqch = sfrqch;
        }
    }

    public String getHkd() {
        return hkd;
    }

    public void setHkd(String hkd) {
        this.hkd = hkd;
    }

    public String getHksx() {
        return hksx;
    }

    public void setHksx(String hksx) {
        this.hksx = hksx;
    }

    public String getXzd() {
        return xzd;
    }

    public void setXzd(String xzd) {
        this.xzd = xzd;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getYunci() {
        return yunci;
    }

    public void setYunci(String yunci) {
        this.yunci = yunci;
    }

    public String getYfnl() {
        return yfnl;
    }

    public void setYfnl(String yfnl) {
        this.yfnl = yfnl;
    }

    public String getCsrq() {
        return csrq;
    }

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getTbrq() {
        return tbrq;
    }

    public void setTbrq(String tbrq) {
        this.tbrq = tbrq;
    }

    public String getYfzt() {
        return yfzt;
    }

    public void setYfzt(String yfzt) {
        this.yfzt = yfzt;
    }

    public String getSfzlx() {
        return sfzlx;
    }

    public void setSfzlx(String sfzlx) {
        this.sfzlx = sfzlx;
    }

    public String getSfgw() {
        return sfgw;
    }

    public void setSfgw(String sfgw) {
        this.sfgw = sfgw;
    }

    public String getYfxm() {
        return yfxm;
    }

    public void setYfxm(String yfxm) {
        this.yfxm = yfxm;
    }

    public String getJzzt() {
        return jzzt;
    }

    public void setJzzt(String jzzt) {
        this.jzzt = jzzt;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getMcyj() {
        return mcyj;
    }

    public void setMcyj(String mcyj) {
        this.mcyj = mcyj;
    }

    public String getTbyz() {
        return tbyz;
    }

    public void setTbyz(String tbyz) {
        this.tbyz = tbyz;
    }

    public String getMxbzl() {
        return mxbzl;
    }

    public void setMxbzl(String mxbzl) {
        this.mxbzl = mxbzl;
    }

    public String getSczt() {
        return sczt;
    }

    public void setSczt(String sczt) {
        this.sczt = sczt;
    }

    public String getJkdah() {
        return jkdah;
    }

    public void setJkdah(String jkdah) {
        this.jkdah = jkdah;
    }

    public String getFqxm() {
        return fqxm;
    }

    public void setFqxm(String fqxm) {
        this.fqxm = fqxm;
    }

    public String getXcsfrqone() {
        return xcsfrqone;
    }

    public void setXcsfrqone(String xcsfrqone) {
        this.xcsfrqone = xcsfrqone;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this record.
     */
    public List<Map> getChsfjl() {
        return chsfjl;
    }

    /**
     * Stores the caller's list by reference without copying, so later changes by the caller are
     * visible here.
     */
    public void setChsfjl(List<Map> chsfjl) {
        this.chsfjl = chsfjl;
    }

    public List<Map> getEdwcsf() {
        return edwcsf;
    }

    /**
     * Follows the same by-reference rule as setChsfjl: the list stays shared with whoever passed
     * it in.
     */
    public void setEdwcsf(List<Map> edwcsf) {
        this.edwcsf = edwcsf;
    }
}
