/*
 * Sits between screens and MineModel for account and health features, and holds no state of its
 * own. Form actions (verification code, register, mobile binding, password reset, login,
 * completing user info) check their inputs in a fixed order. Each posts the first failure through
 * ResultEvents.postError under an event key and returns, so only input that passes reaches the
 * matching MineModel method. Every other method forwards its arguments unchanged to MineModel, and
 * the getters return MineModel's values, so the current user, pregnancy info and MultiData live
 * only there. Apart from the getters, methods return void, so validation failures are reported
 * only through ResultEvents.
 */
package com.fenbetor.signfamily.controller;

import android.text.TextUtils;

import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.entity.BloodPressureRecord;
import com.fenbetor.signfamily.entity.BloodSugarRecord;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.LipidRecord;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.Questionnaire;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.entity.followup.MultiData;
import com.fenbetor.signfamily.entity.prenatalcare.PregnantInfo;
import com.fenbetor.signfamily.model.MineModel;
import com.fenbetor.signfamily.util.VerifyInputFormat;

import java.util.HashMap;

public class MineController {
    /**
     * Private, so the holder below makes the only instance and callers must go through
     * getInstance.
     */
    private MineController() {
    }

    /**
     * Initialization-on-demand holder: the JVM runs this class's static initializer the first time
     * getInstance reads INSTANCE. The controller is therefore built lazily and only once, and
     * class-initialization locking gives concurrent first callers the same object.
     */
    private static class MineControllerHolder{
        private static final MineController INSTANCE = new MineController();
    }

    public static MineController getInstance(){
        return MineControllerHolder.INSTANCE;
    }


    /**
     * Reads the user that MineModel holds; no copy is kept here, so a later setCurrentUser is seen
     * by the next call.
     */
    public LoginUser getCurrentUser(){
        return MineModel.getInstance().getCurrentUser();
    }

    /**
     * Pregnancy info and MultiData are also stored only in MineModel; these four accessors pass
     * values straight through with no checks, so a null argument is handed on as given.
     */
    public PregnantInfo getPregnantInfo() {
        return MineModel.getInstance().getPregnantInfo();
    }

    public void setPregnantInfo(PregnantInfo pregnantInfo) {
        MineModel.getInstance().setPregnantInfo(pregnantInfo);
    }

    public MultiData getMultiData() {
        return MineModel.getInstance().getMultiData();
    }

    public void setMultiData(MultiData multiData) {
        MineModel.getInstance().setMultiData(multiData);
    }


    public void setCurrentUser(LoginUser loginUser){
        MineModel.getInstance().setCurrentUser(loginUser);
    }

    /**
     * 发送验证码
     * @param phoneNumber 手机号
     */
    public void getVerificationCode(String phoneNumber,String type,HashMap hashMap){
        // TextUtils.isEmpty is true for both null and a zero-length string, and because it runs
        // first, isValidPhone is never handed null or an empty string.
        if(TextUtils.isEmpty(phoneNumber)){
            // Each failure posts one error under GET_VERIFICATION_CODE and returns, so MineModel
            // is called only when both checks pass. Example: null or "" stops at the first check,
            // while "abc" passes it and stops at the second if isValidPhone rejects it.
            ResultEvents.postError("GET_VERIFICATION_CODE",SignFamilyApplication.getInstance().getString(R.string.phone_number_is_null));
            return;
        }
        if(!VerifyInputFormat.isValidPhone(phoneNumber)){
            ResultEvents.postError("GET_VERIFICATION_CODE",SignFamilyApplication.getInstance().getString(R.string.phone_number_format_is_error));
            return;
        }

        // No try/catch surrounds this call, so an exception from MineModel.sendVerificationCode
        // reaches the caller instead of being posted as an error.
        MineModel.getInstance().sendVerificationCode(phoneNumber,type,hashMap);
    }

    /*
    * 注册
    * @param mPhoneNumber 手机号
    * @param mVerificationCode 验证码
    * @param mPassword 密码
    * @param mConfirmPassword 确认密码
    * */
    public void register(String mPhoneNumber,String mVerificationCode,String mPassword,String mConfirmPassword){
        // Any Exception thrown inside, whether from validation or from MineModel.register, is
        // printed and posted as a REGISTER error carrying its message, so the caller never
        // receives it.
        try{
            // Only the first failing check is reported. With an empty phone and mismatched
            // passwords, only the phone error is posted.
            if(TextUtils.isEmpty(mPhoneNumber)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.phone_number_is_null));
                return;
            }else if(TextUtils.isEmpty(mVerificationCode)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.verification_code_is_null));
                return;
            }else if(TextUtils.isEmpty(mPassword)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.password_is_null));
                return;
            }else if(TextUtils.isEmpty(mConfirmPassword)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.confirm_password_is_null));
                return;
            }else if(!mPassword.equals(mConfirmPassword)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.password_not_equal));
                return;
            }

            // Only the phone, the code and one password are passed on; the confirmation is used
            // only for the check above. Phone format is not tested on this path, unlike in login
            // and getVerificationCode.
            MineModel.getInstance().register(mPhoneNumber,mVerificationCode,mPassword);
        }catch (Exception e){
            e.printStackTrace();
            ResultEvents.postError("REGISTER",e.getMessage());
        }
    }

    /**
     * Runs the same ordered emptiness checks as register, without a confirmation field. Its errors
     * and caught exceptions are posted under the REGISTER key, so a listener on that key receives
     * failures from both this method and register.
     */
    public void bindMobile(String mPhoneNumber,String mVerificationCode,String mPassword){
        try{
            if(TextUtils.isEmpty(mPhoneNumber)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.phone_number_is_null));
                return;
            }else if(TextUtils.isEmpty(mVerificationCode)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.verification_code_is_null));
                return;
            }else if(TextUtils.isEmpty(mPassword)){
                ResultEvents.postError("REGISTER",SignFamilyApplication.getInstance().getString(R.string.password_is_null));
                return;
            }

            MineModel.getInstance().bindMobile(mPhoneNumber,mVerificationCode,mPassword);
        }catch (Exception e){
            e.printStackTrace();
            ResultEvents.postError("REGISTER",e.getMessage());
        }
    }


    /**
     * 忘记密码的提交
     * @param phoneNumber 手机号
     * @param verificationCode 验证码
     * @param password 密码
     * @param confirmPassword 确认密码
     */
    public void resetPassword(String phoneNumber,String verificationCode,String password,String confirmPassword){
        // Uses the same checks and catch as register, but every error, including exceptions from
        // MineModel.requestPasswordReset, is posted under GET_FORGET_PWD.
        try{
            if(TextUtils.isEmpty(phoneNumber)){
                ResultEvents.postError("GET_FORGET_PWD",SignFamilyApplication.getInstance().getString(R.string.phone_number_is_null));
                return;
            }else if(TextUtils.isEmpty(verificationCode)){
                ResultEvents.postError("GET_FORGET_PWD",SignFamilyApplication.getInstance().getString(R.string.verification_code_is_null));
                return;
            }else if(TextUtils.isEmpty(password)){
                ResultEvents.postError("GET_FORGET_PWD",SignFamilyApplication.getInstance().getString(R.string.password_is_null));
                return;
            }else if(TextUtils.isEmpty(confirmPassword)){
                ResultEvents.postError("GET_FORGET_PWD",SignFamilyApplication.getInstance().getString(R.string.confirm_password_is_null));
                return;
            }else if(!password.equals(confirmPassword)){
                ResultEvents.postError("GET_FORGET_PWD",SignFamilyApplication.getInstance().getString(R.string.password_not_equal));
                return;
            }
            MineModel.getInstance().requestPasswordReset(phoneNumber,verificationCode,password);
        }catch (Exception e){
            e.printStackTrace();
            ResultEvents.postError("GET_FORGET_PWD",e.getMessage());
        }
    }

    /**
     * 用户登录操作
     * @param phoneNumber 电话号码
     * @param password 密码
     */
    public void login(String phoneNumber,String password){
        // The order is: empty phone, then phone format, then empty password. For example, a valid
        // phone with an empty password reports only the password error. There is no try/catch, so
        // exceptions from MineModel.login reach the caller.
        if(TextUtils.isEmpty(phoneNumber)){
            ResultEvents.postError("LOGIN",SignFamilyApplication.getInstance().getString(R.string.phone_number_is_null));
            return;
        }
        if(!VerifyInputFormat.isValidPhone(phoneNumber)){
            ResultEvents.postError("LOGIN",SignFamilyApplication.getInstance().getString(R.string.phone_number_format_is_error));
            return;
        }
        if(TextUtils.isEmpty(password)){
            ResultEvents.postError("LOGIN",SignFamilyApplication.getInstance().getString(R.string.password_is_null));
            return;
        }
        MineModel.getInstance().login(phoneNumber,password);
    }

    /**
     * Only turns off auto-login. Clearing stored data is done by logout.
     */
    public void disableAutoLogin(){
        MineModel.getInstance().disableAutoLogin();
    }

    public void logout(){
        MineModel.getInstance().logout();
    }


    /**
     * From here on most methods forward their arguments to the MineModel method of the same name.
     * This class adds no validation or error posting for them.
     */
    public void getDoctorDetail(String id, String token) {
        MineModel.getInstance().getDoctorDetail(id, token);
    }

    public void signDoctor(String hospitalId,String reservationDate,String reservationTimeInterval,String cardNo) {
        MineModel.getInstance().signDoctor(hospitalId, reservationDate, reservationTimeInterval, cardNo);
    }

    public void modifyUserInfo(LoginUser loginUser) {
        MineModel.getInstance().modifyUserInfo(loginUser);
    }

    /**
     * The tab index is forwarded as given; this class does not interpret it.
     */
    public void checkVersion(int selectedTabIndex) {
        MineModel.getInstance().checkVersion(selectedTabIndex);
    }

    public void feedback(String feedback) {
        MineModel.getInstance().feedback(feedback);
    }

    public void modifyPassword(String phone, String newPassword) {
        MineModel.getInstance().modifyPassword(phone, newPassword);
    }

    public void loadHospitalRecommend(String hospitalId) {
        MineModel.getInstance().loadHospitalRecommend(hospitalId);
    }

    public void getHospitalFamilys() {
        MineModel.getInstance().getHospitalFamilys();
    }

    /**
     * All five strings are forwarded in the same order; none of them, Status included, is checked
     * here, so empty values reach MineModel.
     */
    public void doFamilySign(String familyName,String familyPhone,String familyIdCard,String Status,String familyHouse) {
        MineModel.getInstance().doFamilySign(familyName,familyPhone,familyIdCard,Status,familyHouse);
    }

    public void loadHospitals(String familyId, int days, String deviceType) {
        MineModel.getInstance().loadHospitals(familyId, days, deviceType);
    }

    /**
     * Coordinates travel as strings, and no conversion or range check happens here.
     */
    public void loadHospitalDoctors(String familyId, int days,int status,String rand,String latitudePoint,String longitudePoint) {
        MineModel.getInstance().loadHospitalDoctors(familyId,days,status,rand,latitudePoint,longitudePoint);
    }

    /**
     * Forwards all three values to MineModel.loadHospitalTeams without checking them.
     */
    public void loadHospitalTeams(String city,String orgId,String teamCode) {
        MineModel.getInstance().loadHospitalTeams(city, orgId, teamCode);
    }

    public void loadTeamDoctors(TeamInfo teamInfo,String repeatPassword) {
        MineModel.getInstance().loadTeamDoctors(teamInfo,repeatPassword);
    }

    public void getDoctorTeam(String doctorId) {
        MineModel.getInstance().getDoctorTeam(doctorId);
    }

    public void loadYlkDoctors(int familyId, int serviceStatus, String motdify) {
        MineModel.getInstance().loadYlkDoctors(familyId,serviceStatus,motdify);
    }

    public void loadDoctorList(String doctorId) {
        MineModel.getInstance().loadDoctorList(doctorId);
    }

    public void getServiceList(String doctorId) {
        MineModel.getInstance().getServiceList(doctorId);
    }

    public void getServiceContent(String familyId) {
        MineModel.getInstance().getServiceContent(familyId);
    }

    public void clearDoctorInfos() {
        MineModel.getInstance().clearDoctorInfos();
    }


    /**
     * Forwards to findDoctorInfo, a method with a different name, and returns its result
     * unchanged.
     */
    public DoctorInfo getDoctorInfo(String doctorId) {
        return MineModel.getInstance().findDoctorInfo(doctorId);
    }

    public void getFamilyMembers() {
        MineModel.getInstance().getFamilyMembers();
    }

    public void loadHealthRecordsPage(String content,int id) {
        MineModel.getInstance().loadHealthRecordsPage(content,id);
    }

    public void loadPrescriptions(int adapterPosition) {
        MineModel.getInstance().loadPrescriptions(adapterPosition);
    }

    public void getPrescription(HealthRecord message) {
        MineModel.getInstance().getPrescription(message);
    }

    public void getPharmacys(HealthRecord healthRecord) {
        MineModel.getInstance().getPharmacys(healthRecord);
    }

    public void getUserInfo(String userId) {
        MineModel.getInstance().getUserInfo(userId);
    }

    public void loadBloodPressureRecords(int record) {
        MineModel.getInstance().loadBloodPressureRecords(record);
    }

    public void addBloodPressureRecord(BloodPressureRecord bloodPressureRecord) {
        MineModel.getInstance().addBloodPressureRecord(bloodPressureRecord);
    }

    /**
     * The update methods for blood pressure, blood sugar and lipids call MineModel's modify
     * methods, not update methods, so search for modify when tracing them.
     */
    public void updateBloodPressureRecord(BloodPressureRecord bloodPressureRecord) {
        MineModel.getInstance().modifyBloodPressureRecord(bloodPressureRecord);
    }

    /**
     * Blood pressure and blood sugar records are deleted by id string, while deleteLipidRecord
     * passes the whole LipidRecord.
     */
    public void deleteBloodPressureRecord(String bloodPressureRecordId) {
        MineModel.getInstance().deleteBloodPressureRecord(bloodPressureRecordId);
    }

    public void loadBloodSugarRecords(int timeSelectedIndex) {
        MineModel.getInstance().loadBloodSugarRecords(timeSelectedIndex);
    }

    public void addBloodSugarRecord(BloodSugarRecord bloodSugarRecord) {
        MineModel.getInstance().addBloodSugarRecord(bloodSugarRecord);
    }

    public void updateBloodSugarRecord(BloodSugarRecord bloodSugarRecord) {
        MineModel.getInstance().modifyBloodSugarRecord(bloodSugarRecord);
    }

    public void deleteBloodSugarRecord(String bloodSugarRecordId) {
        MineModel.getInstance().deleteBloodSugarRecord(bloodSugarRecordId);
    }

    public void getLipidRecords() {
        MineModel.getInstance().getLipidRecords();
    }

    public void addLipidRecord(LipidRecord lipidRecord) {
        MineModel.getInstance().addLipidRecord(lipidRecord);
    }

    public void updateLipidRecord(LipidRecord lipidRecord) {
        MineModel.getInstance().modifyLipidRecord(lipidRecord);
    }

    public void deleteLipidRecord(LipidRecord lipidRecord) {
        MineModel.getInstance().deleteLipidRecord(lipidRecord);
    }

    public void getDiagnosisBase(HealthRecord record) {
        MineModel.getInstance().getDiagnosisBase(record);
    }

    public void getDiagnosisCost(HealthRecord healthRecord) {
        MineModel.getInstance().getDiagnosisCost(healthRecord);
    }

    /**
     * page is forwarded as given; no lower bound is checked here.
     */
    public void getDiagnosisMedicine(HealthRecord healthRecord,int page) {
        MineModel.getInstance().getDiagnosisMedicine(healthRecord,page);
    }

    public void getDiagnosisExamReport(HealthRecord healthRecord) {
        MineModel.getInstance().getDiagnosisExamReport(healthRecord);
    }

    public void getQuestionnaire(String questionnaire) {
        MineModel.getInstance().getQuestionnaire(questionnaire);
    }

    public void submitQuestionnaire(Questionnaire questionnaire) {
        MineModel.getInstance().submitQuestionnaire(questionnaire);
    }

    public void getWeixinID() {
        MineModel.getInstance().getWeixinID();
    }

    public void loadSignCountForCity(String content) {
        MineModel.getInstance().loadSignCountForCity(content);
    }

    /**
     * Uses the same ordered-check pattern as register, but the messages are fixed strings rather
     * than string resources. Exceptions are logged through LogUtils.logThrowable before being
     * posted under COMPLETE_INFO.
     */
    public void completeUserInfo(String familyName,String familyIdCard) {
        try{
            if(TextUtils.isEmpty(familyName)){
                ResultEvents.postError("COMPLETE_INFO","姓名还未填写");
                return;
            }else if(TextUtils.isEmpty(familyIdCard)){
                ResultEvents.postError("COMPLETE_INFO","身份证还未填写");
                return;
            }else if(!VerifyInputFormat.isValidIdCard(familyIdCard)){
                ResultEvents.postError("COMPLETE_INFO","身份证格式错误");
                return;
            }
            // The model method is named completeInfo, not completeUserInfo.
            MineModel.getInstance().completeInfo(familyName, familyIdCard);
        }catch (Exception e){
            LogUtils.logThrowable(e);
            ResultEvents.postError("COMPLETE_INFO",e.getMessage());
        }
    }

    public void uploadAvatar(String path) {
        MineModel.getInstance().uploadAvatar(path);
    }

    public void getFollowupInfo(String name, String idCard, String cityCode) {
        MineModel.getInstance().getFollowupInfo(name, idCard, cityCode);
    }
}
