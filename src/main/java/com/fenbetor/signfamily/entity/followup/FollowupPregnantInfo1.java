/*
 * Holds one record as a mutable bean: twenty-one String fields and two lists of raw Map entries,
 * each reached through a plain getter and setter pair, with toString rendering all of them on one
 * line. Nothing is parsed or checked, so every value stays in whatever text form the caller set,
 * and any field never set reads as null. The static nested classes CHSFJLBean and EDWCSFBean are
 * separate typed beans whose names match the two list fields. Those lists are declared over Map,
 * though, so their elements carry values by key rather than through the nested classes.
 */
package com.fenbetor.signfamily.entity.followup;

import java.util.List;
import java.util.Map;

/**
 * 孕产妇基本信息
 */
public class FollowupPregnantInfo1 {

    /**
     * Every field starts as null because the class declares only the implicit no-argument
     * constructor, and no setter checks its argument, so empty or blank text is stored as given.
     */
    private String HKD;

    private String HKSX;

    private String XZD;

    private String LXDH;

    private String YUNCI;

    private String YFNL;

    private String CSRQ;

    private String TBRQ;

    private String YFZT;

    private String SFZLX;

    private String SFGW;

    private String YFXM;

    private String JZZT;

    private String SFZH;

    private String MCYJ;

    private String TBYZ;

    private String MXBZL;

    private String SCZT;

    private String JKDAH;

    private String FQXM;

    /**
     * XCSFRQONE pairs by name with XCSFRQTWO in EDWCSFBean and XCSFRQTHR in CHSFJLBean, but they
     * are distinct fields in distinct classes and nothing here keeps them in step.
     */
    private String XCSFRQONE;

    /**
     * Declared over raw Map, so entries carry no key or value types and the compiler checks
     * nothing read from them; a consumer must cast each value itself.
     */
    private List<Map> CHSFJL;

    /**
     * Same raw Map element type as CHSFJL; it stays null until setEDWCSF is called, so code
     * iterating it must check for null first.
     */
    private List<Map> EDWCSF;

    /**
     * Accessor names keep the field's upper-case spelling; under JavaBeans introspection a name
     * whose first two letters are upper-case is left unchanged, so the property reads as HKD.
     */
    public String getHKD() {
        return HKD;
    }

    public void setHKD(String HKD) {
        this.HKD = HKD;
    }

    public String getHKSX() {
        return HKSX;
    }

    public void setHKSX(String HKSX) {
        this.HKSX = HKSX;
    }

    public String getXZD() {
        return XZD;
    }

    public void setXZD(String XZD) {
        this.XZD = XZD;
    }

    public String getLXDH() {
        return LXDH;
    }

    public void setLXDH(String LXDH) {
        this.LXDH = LXDH;
    }

    public String getYUNCI() {
        return YUNCI;
    }

    public void setYUNCI(String YUNCI) {
        this.YUNCI = YUNCI;
    }

    public String getYFNL() {
        return YFNL;
    }

    public void setYFNL(String YFNL) {
        this.YFNL = YFNL;
    }

    public String getCSRQ() {
        return CSRQ;
    }

    public void setCSRQ(String CSRQ) {
        this.CSRQ = CSRQ;
    }

    public String getTBRQ() {
        return TBRQ;
    }

    public void setTBRQ(String TBRQ) {
        this.TBRQ = TBRQ;
    }

    public String getYFZT() {
        return YFZT;
    }

    public void setYFZT(String YFZT) {
        this.YFZT = YFZT;
    }

    public String getSFZLX() {
        return SFZLX;
    }

    public void setSFZLX(String SFZLX) {
        this.SFZLX = SFZLX;
    }

    public String getSFGW() {
        return SFGW;
    }

    public void setSFGW(String SFGW) {
        this.SFGW = SFGW;
    }

    public String getYFXM() {
        return YFXM;
    }

    public void setYFXM(String YFXM) {
        this.YFXM = YFXM;
    }

    public String getJZZT() {
        return JZZT;
    }

    public void setJZZT(String JZZT) {
        this.JZZT = JZZT;
    }

    public String getSFZH() {
        return SFZH;
    }

    public void setSFZH(String SFZH) {
        this.SFZH = SFZH;
    }

    public String getMCYJ() {
        return MCYJ;
    }

    public void setMCYJ(String MCYJ) {
        this.MCYJ = MCYJ;
    }

    public String getTBYZ() {
        return TBYZ;
    }

    public void setTBYZ(String TBYZ) {
        this.TBYZ = TBYZ;
    }

    public String getMXBZL() {
        return MXBZL;
    }

    public void setMXBZL(String MXBZL) {
        this.MXBZL = MXBZL;
    }

    public String getSCZT() {
        return SCZT;
    }

    public void setSCZT(String SCZT) {
        this.SCZT = SCZT;
    }

    public String getJKDAH() {
        return JKDAH;
    }

    public void setJKDAH(String JKDAH) {
        this.JKDAH = JKDAH;
    }

    public String getFQXM() {
        return FQXM;
    }

    public void setFQXM(String FQXM) {
        this.FQXM = FQXM;
    }

    public String getXCSFRQONE() {
        return XCSFRQONE;
    }

    public void setXCSFRQONE(String XCSFRQONE) {
        this.XCSFRQONE = XCSFRQONE;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it changes this
     * object's state too.
     */
    public List<Map> getCHSFJL() {
        return CHSFJL;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list by the caller show through
     * getCHSFJL and toString.
     */
    public void setCHSFJL(List<Map> CHSFJL) {
        this.CHSFJL = CHSFJL;
    }

    /**
     * Like getCHSFJL, this hands back the live list reference and returns null if no list was ever
     * set.
     */
    public List<Map> getEDWCSF() {
        return EDWCSF;
    }

    public void setEDWCSF(List<Map> EDWCSF) {
        this.EDWCSF = EDWCSF;
    }

    @Override
    public String toString() {
        // Concatenation turns each null field into the text null, and the two lists print through
        // their own toString; every field, SFZH and LXDH included, ends up in the returned text.
        return "PregnantInfo{" +
                "HKD='" + HKD + '\'' +
                ", HKSX='" + HKSX + '\'' +
                ", XZD='" + XZD + '\'' +
                ", LXDH='" + LXDH + '\'' +
                ", YUNCI='" + YUNCI + '\'' +
                ", YFNL='" + YFNL + '\'' +
                ", CSRQ='" + CSRQ + '\'' +
                ", TBRQ='" + TBRQ + '\'' +
                ", YFZT='" + YFZT + '\'' +
                ", SFZLX='" + SFZLX + '\'' +
                ", SFGW='" + SFGW + '\'' +
                ", YFXM='" + YFXM + '\'' +
                ", JZZT='" + JZZT + '\'' +
                ", SFZH='" + SFZH + '\'' +
                ", MCYJ='" + MCYJ + '\'' +
                ", TBYZ='" + TBYZ + '\'' +
                ", MXBZL='" + MXBZL + '\'' +
                ", SCZT='" + SCZT + '\'' +
                ", JKDAH='" + JKDAH + '\'' +
                ", FQXM='" + FQXM + '\'' +
                ", XCSFRQONE='" + XCSFRQONE + '\'' +
                ", CHSFJL=" + CHSFJL +
                ", EDWCSF=" + EDWCSF +
                '}';
    }

    /**
     * Static, so it can be created without an outer instance; nothing in the outer class converts
     * the CHSFJL Map entries into this type.
     */
    public static class CHSFJLBean {

        private String XCSFRQTHR;

        private String XYSZY;

        private String XYSSY;

        /**
         * sfxm is the only lower-case field in either nested bean; under JavaBeans naming getSfxm
         * and setSfxm give the property sfxm, while accessors such as getXYSZY keep upper-case
         * property names.
         */
        private String sfxm;

        private String TIWEN;

        private String SFRQCH;

        public String getXCSFRQTHR() {
            return XCSFRQTHR;
        }

        public void setXCSFRQTHR(String XCSFRQTHR) {
            this.XCSFRQTHR = XCSFRQTHR;
        }

        public String getXYSZY() {
            return XYSZY;
        }

        public void setXYSZY(String XYSZY) {
            this.XYSZY = XYSZY;
        }

        public String getXYSSY() {
            return XYSSY;
        }

        public void setXYSSY(String XYSSY) {
            this.XYSSY = XYSSY;
        }

        public String getSfxm() {
            return sfxm;
        }

        public void setSfxm(String sfxm) {
            this.sfxm = sfxm;
        }

        public String getTIWEN() {
            return TIWEN;
        }

        public void setTIWEN(String TIWEN) {
            this.TIWEN = TIWEN;
        }

        public String getSFRQCH() {
            return SFRQCH;
        }

        public void setSFRQCH(String SFRQCH) {
            this.SFRQCH = SFRQCH;
        }

        @Override
        public String toString() {
            // Same pattern as the outer toString: fields never set print as the text null.
            return "CHSFJLBean{" +
                    "XCSFRQTHR='" + XCSFRQTHR + '\'' +
                    ", XYSZY='" + XYSZY + '\'' +
                    ", XYSSY='" + XYSSY + '\'' +
                    ", sfxm='" + sfxm + '\'' +
                    ", TIWEN='" + TIWEN + '\'' +
                    ", SFRQCH='" + SFRQCH + '\'' +
                    '}';
        }
    }

    /**
     * Shares the field names XYSZY and XYSSY with CHSFJLBean by name only; the two classes have no
     * common supertype, so code handling both must read each one separately.
     */
    public static class EDWCSFBean {

        private String CKJCFW;

        private String XYSZY;

        private String XCSFRQTWO;

        private String XYSSY;

        private String CKJCGG;

        private String YZ;

        private String CBBJ;

        private String TZ;

        private String SFRQEDW;

        /**
         * Plain accessor; like every getter in these beans, it returns null for a field that was
         * never set.
         */
        public String getCKJCFW() {
            return CKJCFW;
        }

        public void setCKJCFW(String CKJCFW) {
            this.CKJCFW = CKJCFW;
        }

        public String getXYSZY() {
            return XYSZY;
        }

        public void setXYSZY(String XYSZY) {
            this.XYSZY = XYSZY;
        }

        public String getXCSFRQTWO() {
            return XCSFRQTWO;
        }

        public void setXCSFRQTWO(String XCSFRQTWO) {
            this.XCSFRQTWO = XCSFRQTWO;
        }

        public String getXYSSY() {
            return XYSSY;
        }

        public void setXYSSY(String XYSSY) {
            this.XYSSY = XYSSY;
        }

        public String getCKJCGG() {
            return CKJCGG;
        }

        public void setCKJCGG(String CKJCGG) {
            this.CKJCGG = CKJCGG;
        }

        public String getYZ() {
            return YZ;
        }

        public void setYZ(String YZ) {
            this.YZ = YZ;
        }

        public String getCBBJ() {
            return CBBJ;
        }

        public void setCBBJ(String CBBJ) {
            this.CBBJ = CBBJ;
        }

        public String getTZ() {
            return TZ;
        }

        public void setTZ(String TZ) {
            this.TZ = TZ;
        }

        public String getSFRQEDW() {
            return SFRQEDW;
        }

        public void setSFRQEDW(String SFRQEDW) {
            this.SFRQEDW = SFRQEDW;
        }

        @Override
        public String toString() {
            return "EDWCSFBean{" +
                    "CKJCFW='" + CKJCFW + '\'' +
                    ", XYSZY='" + XYSZY + '\'' +
                    ", XCSFRQTWO='" + XCSFRQTWO + '\'' +
                    ", XYSSY='" + XYSSY + '\'' +
                    ", CKJCGG='" + CKJCGG + '\'' +
                    ", YZ='" + YZ + '\'' +
                    ", CBBJ='" + CBBJ + '\'' +
                    ", TZ='" + TZ + '\'' +
                    ", SFRQEDW='" + SFRQEDW + '\'' +
                    '}';
        }
    }
}
