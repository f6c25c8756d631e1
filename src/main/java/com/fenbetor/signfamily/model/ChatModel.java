/*
 * Keeps one process-wide table of chat contacts, holding LoginUser, DoctorInfo and TeamInfo
 * objects keyed by lowercased id, and turns an id into a DoctorInfo for display. The add methods
 * skip null entries and empty ids and overwrite whatever is already stored under the same
 * lowercased id, whatever its type. getContact reads this table first and falls back to
 * MineModel's friend list only when the id is absent.
 */
package com.fenbetor.signfamily.model;

import android.text.TextUtils;

import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.TeamInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatModel {
    /**
     * Values are of mixed types; getContact tells them apart with instanceof.
     */
    private Map<String, Object> contactMap = new HashMap<>();
    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the instance exactly once.
     */
    private static class SingletonHolder {
        private static final ChatModel instance = new ChatModel();
    }

    public static ChatModel getInstance() {
        return SingletonHolder.instance;
    }

    private ChatModel() {

    }

    public void addUser(LoginUser loginUser) {
        if (loginUser != null && !TextUtils.isEmpty(loginUser.getId()))
            contactMap.put(loginUser.getId().toLowerCase(), loginUser);
    }

    public void addDoctors(List<DoctorInfo> doctorInfos) {
        if (doctorInfos != null && doctorInfos.size() > 0) {
            for (DoctorInfo doctorInfo : doctorInfos) {
                if (doctorInfo != null && !TextUtils.isEmpty(doctorInfo.get_id()))
                    contactMap.put(doctorInfo.get_id().toLowerCase(), doctorInfo);
            }
        }
    }

    public void addDoctor(DoctorInfo doctorInfo){
        if (doctorInfo != null && !TextUtils.isEmpty(doctorInfo.get_id()))
            contactMap.put(doctorInfo.get_id().toLowerCase(), doctorInfo);
    }

    public void addTeams(List<TeamInfo> teamInfos) {
        if (teamInfos != null && teamInfos.size() > 0) {
            for (TeamInfo teamInfo : teamInfos) {
                if (teamInfo != null && !TextUtils.isEmpty(teamInfo.get_id()))
                    contactMap.put(teamInfo.get_id().toLowerCase(), teamInfo);
            }
        }
    }

    /**
     * 按 id（不区分大小写）查找聊天对象。医生原样返回；用户和团队以 DoctorInfo 返回，名称取姓名或团队名；
     * 不在其中时查好友列表；都找不到时名称为 id 本身。
     */
    public DoctorInfo getContact(String id) {
        Object contact = id == null ? null : contactMap.get(id.toLowerCase());
        if (contact instanceof DoctorInfo) {
            return (DoctorInfo) contact;
        }
        // Only a missing entry reaches the friend lookup; a stored LoginUser or TeamInfo goes
        // straight to the wrapper below. getName is called on the result without a check, so
        // findDoctorInfo must return non-null, and it receives the id in its original case.
        if (contact == null && id != null) {
            // 只加为好友的医生在好友列表里
            DoctorInfo friend = MineModel.getInstance().findDoctorInfo(id);
            if (!TextUtils.isEmpty(friend.getName())) {
                return friend;
            }
        }
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.set_id(id);
        if (contact instanceof LoginUser) {
            doctorInfo.setName(((LoginUser) contact).getName());
        } else if (contact instanceof TeamInfo) {
            doctorInfo.setName(((TeamInfo) contact).getTeamName());
        } else {
            // Example: an unknown "Doc42" with no named friend gives a DoctorInfo whose id and
            // name are both "Doc42"; a null id gives one with null id and null name.
            doctorInfo.setName(id);
        }
        return doctorInfo;
    }

}
