package com.fenbetor.signfamily.controller;

import com.fenbetor.signfamily.entity.BloodPressureRecord;
import com.fenbetor.signfamily.entity.BloodSugarRecord;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.LipidRecord;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.Questionnaire;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.model.ChatModel;

import java.util.HashMap;

/**
 * Singleton facade with no state. Every method passes its arguments on in the same order to
 * MineController, HomeController or HealthRecordController without checking them, so validation
 * and user state live there. Only getCurrentUser and getDoctorInfo return values.
 */
public class MainController {

    private MainController() {
    }

    public static MainController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Created once, lazily, when getInstance first loads this holder class.
     */
    private static class InstanceHolder {
        private static final MainController INSTANCE = new MainController();
    }

    /**
     * 获取当前用户
     */
    public LoginUser getCurrentUser() {
        // Read through on every call; this class keeps no copy of the user.
        return MineController.getInstance().getCurrentUser();
    }

    /**
     * 设置当前用户
     */
    public void setCurrentUser(LoginUser user) {
        MineController.getInstance().setCurrentUser(user);
    }

    public void saveUserExtra(String account, String type, HashMap params) {
        MineController.getInstance().getVerificationCode(account, type, params);
    }

    public void saveUserDetail(String user, String pswd, String verifyCode, String idCard) {
        MineController.getInstance().register(user, pswd, verifyCode, idCard);

    }

    public void saveUserContact(String pswd, String phone, String user) {
        MineController.getInstance().registerWithoutConfirm(pswd, phone, user);
    }

    public void saveFamilyDetail(String pswd, String phone, String oldPswd, String user) {
        MineController.getInstance().resetPassword(pswd, phone, oldPswd, user);
    }

    public void saveSetting(String user, String pswd) {
        MineController.getInstance().login(user, pswd);
    }

    /**
     * 注销用户信息
     */
    public void logout() {
        MineController.getInstance().logout();
    }

    public void refreshUser() {
        MineController.getInstance().clearLocalData();
    }

    public void updateTeamName(String memberId, String teamName) {
        MineController.getInstance().saveUserInfo(memberId, teamName);
    }

    public void bindHospitalFamily(String patientName, String hospitalId, String patient, String temp) {
        MineController.getInstance().addFamilyMember(patientName, hospitalId, patient, temp);
    }

    /**
     * 存储用户信息
     * @param user
     */
    public void saveLoginUser(LoginUser user) {
        MineController.getInstance().cacheLoginUser(user);
    }

    public void selectMemberAt(int position) {
        MineController.getInstance().selectTab(position);
    }

    public void removeFamilyMember(String memberId) {
        MineController.getInstance().deleteFamily(memberId);
    }

    public void updateFamilyRelation(String memberId, String state) {
        MineController.getInstance().updateRecord(memberId, state);
    }

    public void deleteMemberById(String id) {
        MineController.getInstance().removeRecord(id);
    }

    public void removeRecordById(String signId) {
        MineController.getInstance().queryFamilyData(signId);
    }

    public void removeTeam(String teamId) {
        MineController.getInstance().queryTeamData(teamId);
    }

    public void removeFamilyRecord(String memberId) {
        MineController.getInstance().deleteRecord(memberId);
    }

    public void getHospitalFamilys() {
        MineController.getInstance().getHospitalFamilys();
    }

    public void addHospitalFamily(String patientName, String patientInfo, String teamId, String sfzh, String phone) {
        MineController.getInstance().submitFamilyInfo(patientName, patientInfo, teamId, sfzh, phone);
    }

    public void addHealthRecordEntry(String memberId, int timeStatus, String type) {
        MineController.getInstance().addSignRecord(memberId, timeStatus, type);
    }

    public void addAppointment(String signId, int status, int signStatus, String signId1, String signStatus1, String changeTime) {
        MineController.getInstance().addSignDetail(signId, status, signStatus, signId1, signStatus1, changeTime);
    }

    public void updateAppointment(String newPswd, String signStatus, String oldPswd) {
        MineController.getInstance().changePassword(newPswd, signStatus, oldPswd);
    }

    public void saveTeamInfo(TeamInfo repository, String consumer) {
        MineController.getInstance().joinTeam(repository, consumer);
    }

    public void removeFamilyTeamById(String memberId) {
        MineController.getInstance().requestDoctorDetail(memberId);
    }

    public void setMemberStatus(int message, int memberId, String doctorName) {
        MineController.getInstance().updateSignStatus(message, memberId, doctorName);
    }

    public void clearMineData() {
        MineController.getInstance().refresh();
    }

    /**
     * Returns whatever MineController returns; nothing is looked up here.
     */
    public DoctorInfo getDoctorInfo(String id) {
        return MineController.getInstance().getDoctorInfo(id);
    }

    /**
     * 聊天对象（医生、团队或用户），用于显示消息发送者的名称
     */
    public DoctorInfo getContact(String id) {
        return ChatModel.getInstance().getContact(id);
    }

    public void loadHomeData(String userId) {
        HomeController.getInstance().loadHomeData(userId);
    }

    public void getQuestionnaires() {
        HomeController.getInstance().getQuestionnaires();
    }

    public void updateMemberInfo(String name, String account) {
        MineController.getInstance().completeUserInfo(name, account);
    }

    public void getPrepaidGolds() {
        HomeController.getInstance().getPrepaidGolds();
    }

    public void loadMineData(String account) {
        MineController.getInstance().queryMessage(account);
    }

    public void getFamilyMembers() {
        MineController.getInstance().getFamilyMembers();
    }

    public void updateRecordCount(String value, int totalRecords) {
        MineController.getInstance().setRecordStatus(value, totalRecords);
    }

    public void deleteRecordByIndex(int tip) {
        MineController.getInstance().deleteRecordAt(tip);
    }

    public void getTCMConstitution() {
        HomeController.getInstance().getTCMConstitution();
    }

    public void saveHealthRecord(HealthRecord record) {
        MineController.getInstance().addHealthRecord(record);
    }

    public void updateHealthRecord(HealthRecord record) {
        MineController.getInstance().updateHealthRecord(record);
    }

    public void removeMemberRecord(String text) {
        MineController.getInstance().queryHealthRecords(text);
    }

    /**
     * Despite the shared name, this does not reach MineController.deleteRecordAt; that method is
     * reached through deleteRecordByIndex.
     */
    public void deleteRecordAt(int position) {
        MineController.getInstance().deleteRecordById(position);
    }

    public void saveBloodPressureRecord(BloodPressureRecord record) {
        MineController.getInstance().addBloodPressureRecord(record);
    }

    public void updateBloodPressureRecord(BloodPressureRecord record) {
        MineController.getInstance().updateBloodPressureRecord(record);
    }

    public void removeBloodPressureRecord(String text) {
        MineController.getInstance().queryBloodPressure(text);
    }

    public void deleteBloodPressureAt(int position) {
        MineController.getInstance().queryRecordsByType(position);
    }

    public void saveBloodSugarRecord(BloodSugarRecord record) {
        MineController.getInstance().addBloodSugarRecord(record);
    }

    public void updateBloodSugarRecord(BloodSugarRecord record) {
        MineController.getInstance().updateBloodSugarRecord(record);
    }

    public void removeBloodSugarRecord(String text) {
        MineController.getInstance().queryBloodSugar(text);
    }

    public void getLipidRecords() {
        MineController.getInstance().getLipidRecords();
    }

    public void saveLipidRecord(LipidRecord record) {
        MineController.getInstance().addLipidRecord(record);
    }

    public void updateLipidRecord(LipidRecord record) {
        MineController.getInstance().updateLipidRecord(record);
    }

    public void removeLipidRecord(LipidRecord record) {
        MineController.getInstance().deleteLipidRecord(record);
    }

    public void removeHealthRecord(HealthRecord record) {
        MineController.getInstance().deleteHealthRecord(record);
    }


    public void syncHealthRecord(HealthRecord record) {
        MineController.getInstance().uploadHealthRecord(record);
    }


    public void saveHealthRecordAt(HealthRecord record, int pos) {
        MineController.getInstance().addHealthRecordWithType(record, pos);
    }

    public void deleteHealthRecord(HealthRecord healthRecord) {
        MineController.getInstance().clearHealthRecord(healthRecord);
    }

    public void removeMemberById(String memberId) {
        MineController.getInstance().queryHealthTips(memberId);
    }

    public void saveQuestionnaire(Questionnaire data) {
        MineController.getInstance().addQuestionnaire(data);
    }

    // 获取微信公众ID
    public void getWeixinID() {
        MineController.getInstance().getWeixinID();
    }

    public void queryMineData(String value) {
        MineController.getInstance().queryAppointment(value);
    }

    public void getVaccineChildren() {
        HomeController.getInstance().getVaccineChildren();
    }

    public void getVaccineTimeSlotsByDate(String hosuitalid, String doctorid, String auntdate, String slotid) {
        HomeController.getInstance().getVaccineTimeSlots(hosuitalid, doctorid, auntdate, slotid);
    }

    public void getVaccineHospital() {
        HomeController.getInstance().getVaccineHospital();
    }

    /**
     * parentId is passed on as the hospital ID and parentName as the user ID of
     * HomeModel.getVaccineAppointmentSource.
     */
    public void loadVaccineListByType(String parentId, String parentName) {
        HomeController.getInstance().loadVaccineList(parentId, parentName);
    }

    /**
     * Arguments map by position onto HomeController.addVaccineAppointment: newAuntID is
     * hospitalid, oldAuntID doctorid, oldAuntdate auntid, oldSlotid slotid, oldfamilyparntid
     * userID, followed by introductionburcode and openday. Validation applies to those target
     * roles. An empty oldSlotid is passed through, while an empty newAuntID posts the first error.
     */
    public void addVaccineAppointmentEntry(String newAuntID,
                                           String oldAuntID,
                                           String oldAuntdate,
                                           String oldSlotid,
                                           String oldfamilyparntid,
                                           String oldintroductionburcode,
                                           String oldopenday) {
        HomeController.getInstance().addVaccineAppointment(newAuntID, oldAuntID, oldAuntdate, oldSlotid
                , oldfamilyparntid, oldintroductionburcode, oldopenday);
    }

    public void getVaccineAppointmentDetailById(String id) {
        HomeController.getInstance().getVaccineAppointmentDetail(id);
    }

    public void deleteVaccineAppointmentById(String id) {
        HomeController.getInstance().deleteVaccineAppointment(id);
    }


    public void getYbBaseInfo() {
        HomeController.getInstance().getYbBaseInfo();
    }

    /**
     * The three arguments reach HomeModel.getYbPaymentInfo unchanged.
     */
    public void getHealthRecordsPageEntry(String insittutionCode, String identityCard, int first) {
        HomeController.getInstance().getHealthRecordsPage(insittutionCode, identityCard, first);
    }

    // 从第1页开始加载
    public void loadFirstRecordsPage(String ybKey, String keywords) {
        // The index is fixed at 1, and later pages call getBloodSugarRecordsPageEntry directly.
        // Both end at HomeModel.searchDrug with ybKey and keywords unchanged.
        getBloodSugarRecordsPageEntry(ybKey, keywords, 1);
    }

    public void getBloodSugarRecordsPageEntry(String ybKey, String keywords, int index) {
        HomeController.getInstance().getBloodSugarRecordsPage(ybKey, keywords, index);
    }

    /**
     * sfzh reaches HomeModel.isFriend as the baby id.
     */
    public void getBabyRecords(String sfzh) {
        HomeController.getInstance().getBabyList(sfzh);
    }

    // 成为宝宝的朋友
    public void getBabyRecordDetail(String sfzh) {
        // sfzh reaches HomeModel.addFriend as the baby id.
        HomeController.getInstance().getBabyDetail(sfzh);
    }

    /**
     * Goes through HomeController to MineModel.getFriendList, not to HomeModel.
     */
    public void getFriendList() {
        HomeController.getInstance().getFriendList();
    }

    /**
     * Ends at HealthRecordModel.requestHealthRecord by way of HealthRecordController.
     */
    public void refreshHealthRecords() {
        HealthRecordController.getInstance().refreshRecords();
    }


}
