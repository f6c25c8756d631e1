/*
 * Holds one record of many loosely typed fields, mostly strings, plus a raw map and a list of raw
 * maps, and orders records by the text of SFRQ through compareTo. Values enter only through
 * setters and leave through getters or toString. No method checks, converts or copies them. Two
 * static nested beans, ZZBean and YYQKBean, carry their own string fields and text output but are
 * not the declared types of ZZ or YYQK, so nothing here moves data between the maps and the beans.
 * Sorting a collection of these records needs SFRQ set on each one first.
 */
package com.fenbetor.signfamily.entity.followup;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts with every field null
 * and is filled field by field. equals and hashCode are inherited from Object, so two records
 * holding the same values are still unequal unless they are the same object.
 */
public class Followup1 implements Serializable, Comparable<Followup1>{

    /**
     * The string fields accept any text, including empty strings and null, because the setters
     * assign without checks.
     */
    private String KFXTZ;
    private String TZONE;
    private String XCSFRQ;
    private String ZZYY;
    private String ZBDMPD;
    private String ZSQKTWO;
    private String ZYQK;
    private String SYQKONE;
    private String ZSQKONE;
    private String ZZQK;
    private String DZ;
    private String XLTWO;
    private String RYJLTWO;
    private String XLTZ;
    private String YDRCONE;
    private String CCSFFL;
    private String RXYLTWO;
    private String SFFS;
    private String SFYSQM;
    private String FYYCX;
    private String RYJLONE;
    private String JTDAH;
    private String YDZCONE;
    /**
     * SFRQ is the only field compareTo reads, so it alone decides sort order and must be non-null
     * on both records being compared.
     */
    private String SFRQ;
    private String TZZS;
    private String JMDAH;
    private String YDZCTWO;
    private String YDRCTWO;
    private String LXDH;
    private String XLONE;
    private String RXYLONE;
    private String CSRQ;
    private String XM;
    private String XB;
    private String THXHDB;
    private String MXBZL;
    private String YWBLFY;
    /**
     * Declared as a raw Map, so keys and values are unchecked Objects and whatever is read from it
     * must be cast. ZZBean is a separate type with no link to this field.
     */
    private Map ZZ;
    private String CHXTZ;
    private String SG;
    private String SZY;
    private String SSY;
    private String QTFZJC;
    private String TZTWO;
    private String JCRQ;
    private String YDSYF;
    private String QTTZ;
    private String SYQKTWO;
    private String DXTFY;
    private String YDS;
    /**
     * SFJG has a getter and setter like the other fields but is left out of toString, so its value
     * never shows in the text output.
     */
    private String SFJG;
    /**
     * Each element is a raw Map rather than a YYQKBean. The list may be null, empty or hold nulls,
     * as nothing here builds or checks it.
     */
    private List<Map> YYQK;

    public String getKFXTZ() {
        return KFXTZ;
    }

    public void setKFXTZ(String kFXTZ) {
        // The parameter name differs from the field only in the case of its first letter, so the
        // bare name on the left resolves to the field without this.
        KFXTZ = kFXTZ;
    }

    public String getTZONE() {
        return TZONE;
    }

    public void setTZONE(String tZONE) {
        TZONE = tZONE;
    }

    public String getXCSFRQ() {
        return XCSFRQ;
    }

    public String getSFJG() {
        return SFJG;
    }

    public void setSFJG(String SFJG) {
        // Here the parameter has exactly the field's name and shadows it, so this. is required.
        // Without it the value would be assigned back to the parameter and the field would stay
        // unchanged.
        this.SFJG = SFJG;
    }

    public void setXCSFRQ(String xCSFRQ) {
        XCSFRQ = xCSFRQ;
    }

    public String getZZYY() {
        return ZZYY;
    }

    public void setZZYY(String zZYY) {
        ZZYY = zZYY;
    }

    public String getZBDMPD() {
        return ZBDMPD;
    }

    public void setZBDMPD(String zBDMPD) {
        ZBDMPD = zBDMPD;
    }

    public String getZSQKTWO() {
        return ZSQKTWO;
    }

    public void setZSQKTWO(String zSQKTWO) {
        ZSQKTWO = zSQKTWO;
    }

    public String getZYQK() {
        return ZYQK;
    }

    public void setZYQK(String zYQK) {
        ZYQK = zYQK;
    }

    public String getSYQKONE() {
        return SYQKONE;
    }

    public void setSYQKONE(String sYQKONE) {
        SYQKONE = sYQKONE;
    }

    public String getZSQKONE() {
        return ZSQKONE;
    }

    public void setZSQKONE(String zSQKONE) {
        ZSQKONE = zSQKONE;
    }

    public String getZZQK() {
        return ZZQK;
    }

    public void setZZQK(String zZQK) {
        ZZQK = zZQK;
    }

    public String getDZ() {
        return DZ;
    }

    public void setDZ(String dZ) {
        DZ = dZ;
    }

    public String getXLTWO() {
        return XLTWO;
    }

    public void setXLTWO(String xLTWO) {
        XLTWO = xLTWO;
    }

    public String getRYJLTWO() {
        return RYJLTWO;
    }

    public void setRYJLTWO(String rYJLTWO) {
        RYJLTWO = rYJLTWO;
    }

    public String getXLTZ() {
        return XLTZ;
    }

    public void setXLTZ(String xLTZ) {
        XLTZ = xLTZ;
    }

    public String getYDRCONE() {
        return YDRCONE;
    }

    public void setYDRCONE(String yDRCONE) {
        YDRCONE = yDRCONE;
    }

    public String getCCSFFL() {
        return CCSFFL;
    }

    public void setCCSFFL(String cCSFFL) {
        CCSFFL = cCSFFL;
    }

    public String getRXYLTWO() {
        return RXYLTWO;
    }

    public void setRXYLTWO(String rXYLTWO) {
        RXYLTWO = rXYLTWO;
    }

    public String getSFFS() {
        return SFFS;
    }

    public void setSFFS(String sFFS) {
        SFFS = sFFS;
    }

    public String getSFYSQM() {
        return SFYSQM;
    }

    public void setSFYSQM(String sFYSQM) {
        SFYSQM = sFYSQM;
    }

    public String getFYYCX() {
        return FYYCX;
    }

    public void setFYYCX(String fYYCX) {
        FYYCX = fYYCX;
    }

    public String getRYJLONE() {
        return RYJLONE;
    }

    public void setRYJLONE(String rYJLONE) {
        RYJLONE = rYJLONE;
    }

    public String getJTDAH() {
        return JTDAH;
    }

    public void setJTDAH(String jTDAH) {
        JTDAH = jTDAH;
    }

    public String getYDZCONE() {
        return YDZCONE;
    }

    public void setYDZCONE(String yDZCONE) {
        YDZCONE = yDZCONE;
    }

    public String getSFRQ() {
        return SFRQ;
    }

    public void setSFRQ(String sFRQ) {
        SFRQ = sFRQ;
    }

    public String getTZZS() {
        return TZZS;
    }

    public void setTZZS(String tZZS) {
        TZZS = tZZS;
    }

    public String getJMDAH() {
        return JMDAH;
    }

    public void setJMDAH(String jMDAH) {
        JMDAH = jMDAH;
    }

    public String getYDZCTWO() {
        return YDZCTWO;
    }

    public void setYDZCTWO(String yDZCTWO) {
        YDZCTWO = yDZCTWO;
    }

    public String getYDRCTWO() {
        return YDRCTWO;
    }

    public void setYDRCTWO(String yDRCTWO) {
        YDRCTWO = yDRCTWO;
    }

    public String getLXDH() {
        return LXDH;
    }

    public void setLXDH(String lXDH) {
        LXDH = lXDH;
    }

    public String getXLONE() {
        return XLONE;
    }

    public void setXLONE(String xLONE) {
        XLONE = xLONE;
    }

    public String getRXYLONE() {
        return RXYLONE;
    }

    public void setRXYLONE(String rXYLONE) {
        RXYLONE = rXYLONE;
    }

    public String getCSRQ() {
        return CSRQ;
    }

    public void setCSRQ(String cSRQ) {
        CSRQ = cSRQ;
    }

    public String getXM() {
        return XM;
    }

    public void setXM(String xM) {
        XM = xM;
    }

    public String getXB() {
        return XB;
    }

    public void setXB(String xB) {
        XB = xB;
    }

    public String getTHXHDB() {
        return THXHDB;
    }

    public void setTHXHDB(String tHXHDB) {
        THXHDB = tHXHDB;
    }

    public String getMXBZL() {
        return MXBZL;
    }

    public void setMXBZL(String mXBZL) {
        MXBZL = mXBZL;
    }

    public String getYWBLFY() {
        return YWBLFY;
    }

    public void setYWBLFY(String yWBLFY) {
        YWBLFY = yWBLFY;
    }

    /**
     * Returns the stored map itself, so changes made through the result alter this record's state.
     */
    public Map getZZ() {
        return ZZ;
    }

    /**
     * Keeps the caller's reference rather than a copy, so later changes the caller makes to that
     * map show up here and in toString.
     */
    public void setZZ(Map zZ) {
        ZZ = zZ;
    }

    public String getCHXTZ() {
        return CHXTZ;
    }

    public void setCHXTZ(String cHXTZ) {
        CHXTZ = cHXTZ;
    }

    public String getSG() {
        return SG;
    }

    public void setSG(String sG) {
        SG = sG;
    }

    public String getSZY() {
        return SZY;
    }

    public void setSZY(String sZY) {
        SZY = sZY;
    }

    public String getSSY() {
        return SSY;
    }

    public void setSSY(String sSY) {
        SSY = sSY;
    }

    public String getQTFZJC() {
        return QTFZJC;
    }

    public void setQTFZJC(String qTFZJC) {
        QTFZJC = qTFZJC;
    }

    public String getTZTWO() {
        return TZTWO;
    }

    public void setTZTWO(String tZTWO) {
        TZTWO = tZTWO;
    }

    public String getJCRQ() {
        return JCRQ;
    }

    public void setJCRQ(String jCRQ) {
        JCRQ = jCRQ;
    }

    public String getYDSYF() {
        return YDSYF;
    }

    public void setYDSYF(String yDSYF) {
        YDSYF = yDSYF;
    }

    public String getQTTZ() {
        return QTTZ;
    }

    public void setQTTZ(String qTTZ) {
        QTTZ = qTTZ;
    }

    public String getSYQKTWO() {
        return SYQKTWO;
    }

    public void setSYQKTWO(String sYQKTWO) {
        SYQKTWO = sYQKTWO;
    }

    public String getDXTFY() {
        return DXTFY;
    }

    public void setDXTFY(String dXTFY) {
        DXTFY = dXTFY;
    }

    public String getYDS() {
        return YDS;
    }

    public void setYDS(String yDS) {
        YDS = yDS;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * record.
     */
    public List<Map> getYYQK() {
        return YYQK;
    }

    /**
     * Stores the given list by reference, so it stays shared with the caller.
     */
    public void setYYQK(List<Map> yYQK) {
        YYQK = yYQK;
    }


    /**
     * Orders records by String.compareTo on SFRQ, which compares character codes left to right and
     * then by length, so an ascending sort puts "A1" before "A2" but "9" after "10", because '9'
     * is greater than '1'. Only text of one fixed width and layout sorts position by position in
     * numeric order.
     */
    @Override
    public int compareTo(Followup1 followup2) {
        // A null SFRQ on either record throws NullPointerException, as does a null argument. Two
        // records with equal SFRQ return 0, so a TreeSet or TreeMap keyed on them keeps only one
        // of the two.
        return SFRQ.compareTo(followup2.SFRQ);
    }

    /**
     * Static nested, so it can be created without a Followup1 instance. It holds fifteen strings,
     * is not Serializable and is not the type of any field in the outer class.
     */
    public static class ZZBean {

        /**
         * All fifteen fields start null and are set only through the setters below, which take
         * parameters with the same names and so assign through this.
         */
        private String SZFM;
        private String SLMH;
        private String XZSZ;
        private String TTTY;
        private String EXOT;
        private String HXKN;
        private String DY;
        private String XZFZ;
        private String XJXM;
        private String DN;
        private String BCCXBZ;
        private String DS;
        private String WUZZ;
        private String TQZZ;
        private String GL;

        public String getSZFM() {
            return SZFM;
        }

        public void setSZFM(String SZFM) {
            this.SZFM = SZFM;
        }

        public String getSLMH() {
            return SLMH;
        }

        public void setSLMH(String SLMH) {
            this.SLMH = SLMH;
        }

        public String getXZSZ() {
            return XZSZ;
        }

        public void setXZSZ(String XZSZ) {
            this.XZSZ = XZSZ;
        }

        public String getTTTY() {
            return TTTY;
        }

        public void setTTTY(String TTTY) {
            this.TTTY = TTTY;
        }

        public String getEXOT() {
            return EXOT;
        }

        public void setEXOT(String EXOT) {
            this.EXOT = EXOT;
        }

        public String getHXKN() {
            return HXKN;
        }

        public void setHXKN(String HXKN) {
            this.HXKN = HXKN;
        }

        public String getDY() {
            return DY;
        }

        public void setDY(String DY) {
            this.DY = DY;
        }

        public String getXZFZ() {
            return XZFZ;
        }

        public void setXZFZ(String XZFZ) {
            this.XZFZ = XZFZ;
        }

        public String getXJXM() {
            return XJXM;
        }

        public void setXJXM(String XJXM) {
            this.XJXM = XJXM;
        }

        public String getDN() {
            return DN;
        }

        public void setDN(String DN) {
            this.DN = DN;
        }

        public String getBCCXBZ() {
            return BCCXBZ;
        }

        public void setBCCXBZ(String BCCXBZ) {
            this.BCCXBZ = BCCXBZ;
        }

        public String getDS() {
            return DS;
        }

        public void setDS(String DS) {
            this.DS = DS;
        }

        public String getWUZZ() {
            return WUZZ;
        }

        public void setWUZZ(String WUZZ) {
            this.WUZZ = WUZZ;
        }

        public String getTQZZ() {
            return TQZZ;
        }

        public void setTQZZ(String TQZZ) {
            this.TQZZ = TQZZ;
        }

        public String getGL() {
            return GL;
        }

        public void setGL(String GL) {
            this.GL = GL;
        }

        /**
         * Wraps each value in single quotes, so an unset field prints as SZFM='null' and cannot be
         * told apart from a field holding the text null. The output always names all fifteen
         * fields in declaration order.
         */
        @Override
        public String toString() {
            return "ZZBean{" +
                    "SZFM='" + SZFM + '\'' +
                    ", SLMH='" + SLMH + '\'' +
                    ", XZSZ='" + XZSZ + '\'' +
                    ", TTTY='" + TTTY + '\'' +
                    ", EXOT='" + EXOT + '\'' +
                    ", HXKN='" + HXKN + '\'' +
                    ", DY='" + DY + '\'' +
                    ", XZFZ='" + XZFZ + '\'' +
                    ", XJXM='" + XJXM + '\'' +
                    ", DN='" + DN + '\'' +
                    ", BCCXBZ='" + BCCXBZ + '\'' +
                    ", DS='" + DS + '\'' +
                    ", WUZZ='" + WUZZ + '\'' +
                    ", TQZZ='" + TQZZ + '\'' +
                    ", GL='" + GL + '\'' +
                    '}';
        }
    }

    /**
     * Static nested bean with three strings. The outer YYQK list holds raw maps rather than
     * instances of this class, and nothing here converts one into the other.
     */
    public static class YYQKBean {

        private String YWYL;
        private String YWYF;
        private String YWMC;

        public String getYWYL() {
            return YWYL;
        }

        public void setYWYL(String YWYL) {
            this.YWYL = YWYL;
        }

        public String getYWYF() {
            return YWYF;
        }

        public void setYWYF(String YWYF) {
            this.YWYF = YWYF;
        }

        public String getYWMC() {
            return YWMC;
        }

        public void setYWMC(String YWMC) {
            this.YWMC = YWMC;
        }

        @Override
        public String toString() {
            // Follows the same quoted layout as ZZBean; for example, a bean with only YWMC set to
            // X prints YYQKBean{YWYL='null', YWYF='null', YWMC='X'}.
            return "YYQKBean{" +
                    "YWYL='" + YWYL + '\'' +
                    ", YWYF='" + YWYF + '\'' +
                    ", YWMC='" + YWMC + '\'' +
                    '}';
        }
    }

    /**
     * Builds the text in field declaration order but skips SFJG, and the label before the brace
     * reads Followup2.
     */
    @Override
    public String toString() {
        // String fields are quoted as in the nested beans, while ZZ and YYQK are appended unquoted
        // using their own toString. A null map therefore prints ZZ=null, and a list prints in
        // whatever form its implementation gives.
        return "Followup2{" +
                "KFXTZ='" + KFXTZ + '\'' +
                ", TZONE='" + TZONE + '\'' +
                ", XCSFRQ='" + XCSFRQ + '\'' +
                ", ZZYY='" + ZZYY + '\'' +
                ", ZBDMPD='" + ZBDMPD + '\'' +
                ", ZSQKTWO='" + ZSQKTWO + '\'' +
                ", ZYQK='" + ZYQK + '\'' +
                ", SYQKONE='" + SYQKONE + '\'' +
                ", ZSQKONE='" + ZSQKONE + '\'' +
                ", ZZQK='" + ZZQK + '\'' +
                ", DZ='" + DZ + '\'' +
                ", XLTWO='" + XLTWO + '\'' +
                ", RYJLTWO='" + RYJLTWO + '\'' +
                ", XLTZ='" + XLTZ + '\'' +
                ", YDRCONE='" + YDRCONE + '\'' +
                ", CCSFFL='" + CCSFFL + '\'' +
                ", RXYLTWO='" + RXYLTWO + '\'' +
                ", SFFS='" + SFFS + '\'' +
                ", SFYSQM='" + SFYSQM + '\'' +
                ", FYYCX='" + FYYCX + '\'' +
                ", RYJLONE='" + RYJLONE + '\'' +
                ", JTDAH='" + JTDAH + '\'' +
                ", YDZCONE='" + YDZCONE + '\'' +
                ", SFRQ='" + SFRQ + '\'' +
                ", TZZS='" + TZZS + '\'' +
                ", JMDAH='" + JMDAH + '\'' +
                ", YDZCTWO='" + YDZCTWO + '\'' +
                ", YDRCTWO='" + YDRCTWO + '\'' +
                ", LXDH='" + LXDH + '\'' +
                ", XLONE='" + XLONE + '\'' +
                ", RXYLONE='" + RXYLONE + '\'' +
                ", CSRQ='" + CSRQ + '\'' +
                ", XM='" + XM + '\'' +
                ", XB='" + XB + '\'' +
                ", THXHDB='" + THXHDB + '\'' +
                ", MXBZL='" + MXBZL + '\'' +
                ", YWBLFY='" + YWBLFY + '\'' +
                ", ZZ=" + ZZ +
                ", CHXTZ='" + CHXTZ + '\'' +
                ", SG='" + SG + '\'' +
                ", SZY='" + SZY + '\'' +
                ", SSY='" + SSY + '\'' +
                ", QTFZJC='" + QTFZJC + '\'' +
                ", TZTWO='" + TZTWO + '\'' +
                ", JCRQ='" + JCRQ + '\'' +
                ", YDSYF='" + YDSYF + '\'' +
                ", QTTZ='" + QTTZ + '\'' +
                ", SYQKTWO='" + SYQKTWO + '\'' +
                ", DXTFY='" + DXTFY + '\'' +
                ", YDS='" + YDS + '\'' +
                ", YYQK=" + YYQK +
                '}';
    }
}
