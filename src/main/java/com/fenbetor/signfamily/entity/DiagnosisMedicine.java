/*
 * Holds one prescribed medicine's name, type, specification and frequency as plain strings.
 */
package com.fenbetor.signfamily.entity;

public class DiagnosisMedicine {
    private String name;/*药名*/
    private String cnType;/*类型*/
    private String spec;/*规格*/
    /**
     * This holds a code, not display text. Anything that shows the frequency has to map the code
     * itself.
     */
    private String freq;/*频次代码*/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCnType() {
        return cnType;
    }

    public void setCnType(String cnType) {
        this.cnType = cnType;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getFreq() {
        return freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }
}
