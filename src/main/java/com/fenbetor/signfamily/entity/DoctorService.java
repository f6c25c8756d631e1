/*
 * Pairs a service ID with its display name, both as strings.
 */
package com.fenbetor.signfamily.entity;

public class DoctorService {
    private String id;/*服务ID*/
    private String name;/*服务名称*/

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
