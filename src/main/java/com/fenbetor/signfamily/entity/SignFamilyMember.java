package com.fenbetor.signfamily.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A family member that can be signed together with the user. check is the selection state on the
 * sign screens; Parcelable so the chosen list travels between them.
 */
public class SignFamilyMember implements Parcelable {
    private String name;/*姓名*/
    private String code;/*身份证号*/
    private boolean check;/*是否选中*/

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public SignFamilyMember() {
    }

    protected SignFamilyMember(Parcel in) {
        name = in.readString();
        code = in.readString();
        check = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SignFamilyMember> CREATOR = new Creator<SignFamilyMember>() {
        @Override
        public SignFamilyMember createFromParcel(Parcel in) {
            return new SignFamilyMember(in);
        }

        @Override
        public SignFamilyMember[] newArray(int size) {
            return new SignFamilyMember[size];
        }
    };
}
