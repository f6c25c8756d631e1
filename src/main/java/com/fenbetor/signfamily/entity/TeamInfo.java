/*
 * Holds one family doctor team as five string fields and makes it Parcelable so it can travel
 * between screens. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order. CREATOR is the entry point Android uses to rebuild the object, and it calls that
 * constructor.
 */
package com.fenbetor.signfamily.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A family doctor team. Parcelable: screens pass it in an Intent as "teamInfo".
 */
public class TeamInfo implements Parcelable {
    private String _id;
    private String teamId;/*团队ID*/
    private String teamName;/*团队名称*/
    private String orgId;/*机构ID*/
    private String city;/*城市代码*/

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public TeamInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later value into the wrong field.
     */
    protected TeamInfo(Parcel in) {
        _id = in.readString();
        teamId = in.readString();
        teamName = in.readString();
        orgId = in.readString();
        city = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor.
        dest.writeString(_id);
        dest.writeString(teamId);
        dest.writeString(teamName);
        dest.writeString(orgId);
        dest.writeString(city);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    /**
     * Android finds this field by reflection, so it must stay public, static, final and named
     * CREATOR.
     */
    public static final Creator<TeamInfo> CREATOR = new Creator<TeamInfo>() {
        @Override
        public TeamInfo createFromParcel(Parcel in) {
            return new TeamInfo(in);
        }

        @Override
        public TeamInfo[] newArray(int size) {
            return new TeamInfo[size];
        }
    };
}
