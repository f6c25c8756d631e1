package com.fenbetor.signfamily.retrofit;

import com.fenbetor.library.entity.ResponseData;
import com.fenbetor.signfamily.entity.BloodPressureRecord;
import com.fenbetor.signfamily.entity.BloodSugarRecord;
import com.fenbetor.signfamily.entity.LipidRecord;

import rx.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for the backend; every endpoint is a POST whose path has no leading slash, so
 * it is resolved relative to the Retrofit base URL, including any path segment that URL carries.
 * Retrofit requires that base URL to end with "/". Methods returning Observable work only if a call
 * adapter factory for Observable is registered on the Retrofit builder. Without one, Retrofit throws
 * IllegalArgumentException when it first builds that method, or inside create() when eager
 * validation is on. Methods returning Call need no adapter. A Call can be executed or enqueued
 * only once, so a retry must use clone(). Switching a method between Call and Observable changes every
 * caller. The raw Map bodies and the record entities are serialized by the configured converter
 * factory, which must be able to write them. syncHealthInfo declares Call<Object>, so its response
 * is not converted into ResponseData and callers must handle the untyped result.
 */
public interface ApiService {
    /**
     * 获取居民档案
     */
    @POST("hr/patient/archive")
    Observable<ResponseData> getPatientArchive(@Body Map param);

    /**
     * 获取签约家庭成员
     */
    @POST("hr/patient/sign/getFamilys")
    Observable<ResponseData> getSignFamilies(@Body Map param);

    /**
     * 家庭签约
     */
    @POST("hr/familySign")
    Observable<ResponseData> familySign(@Body Map param);

    /**
     * 获取诊疗基本信息
     */
    @POST("hr/health/diagnosisBase")
    Call<ResponseData> getDiagnosisBase(@Body Map param);

    /**
     * 获取诊疗费用
     */
    @POST("hr/health/diagnosisCost")
    Call<ResponseData> getDiagnosisCost(@Body Map param);

    /**
     * 获取诊疗用药
     */
    @POST("hr/health/diagnosisMedicine")
    Call<ResponseData> getDiagnosisMedicine(@Body Map param);

    /**
     * 获取检查报告
     */
    @POST("hr/health/examReport")
    Call<ResponseData> getExamReport(@Body Map param);

    /**
     * 获取问卷详情
     */
    @POST("qu/questionnaire/detail")
    Call<ResponseData> getQuestionnaireDetail(@Body Map param);

    /**
     * 保存问卷
     */
    @POST("qu/questionnaire/save")
    Call<ResponseData> saveQuestionnaire(@Body Map param);

    /**
     * 获取居民问卷答案
     */
    @POST("qu/questionnaire/patientAnswer")
    Call<ResponseData> getQuestionnairePatientAnswer(@Body Map param);

    /**
     * 获取问卷列表
     */
    @POST("qu/questionnaire/list")
    Call<ResponseData> listQuestionnaires(@Body Map param);

    /**
     * 获取系统更新 dimension 信息
     */
    @POST("sys/sysUpdate/dimension")
    Observable<ResponseData> getUpdateDimension(@Body Map param);

    /**
     * 获取签约数量
     */
    @POST("hr/sync/signCount")
    Observable<ResponseData> getSignCount(@Body Map param);

    /**
     * 获取医联卡信息
     */
    @POST("dr/doctor/getylk")
    Observable<ResponseData> getYlkInfo(@Body Map param);

    /**
     * 查看儿童预防接种信息
     */
    @POST("hr/vaccine/children")
    Observable<ResponseData> listChildrenVaccines(@Body Map param);

    /**
     * 保存疫苗接种记录
     */
    @POST("hr/vaccine/childrenSave")
    Observable<ResponseData> saveChildrenVaccine(@Body Map param);

    /**
     * 删除疫苗接种记录
     */
    @POST("hr/vaccine/childrenRemove")
    Observable<ResponseData> removeChildrenVaccine(@Body Map param);

    /**
     * 获取处方信息
     */
    @POST("hr/patient/getPrescription")
    Observable<ResponseData> getPrescription(@Body Map param);

    /**
     * 获取药店
     */
    @POST("hr/patient/getPharmacys")
    Observable<ResponseData> getPharmacys(@Body Map param);

    /**
     * 忘记密码
     */
    @POST("hr/patient/forgetPwd")
    Observable<ResponseData> resetPassword(@Body Map param);

    /**
     * 获取疫苗接种记录
     */
    @POST("hr/vaccine/history")
    Observable<ResponseData> getVaccineHistory(@Body Map param);

    /**
     * 获取孕检记录
     */
    @POST("hr/patient/getPregnancyCheck")
    Call<ResponseData> getPregnancyCheck(@Body Map param);

    /**
     * 获取验证码
     */
    @POST("hr/patient/getCode")
    Observable<ResponseData> getVerificationCode(@Body Map param);

    /**
     * 保存血压测量记录
     */
    @POST("md/bloodpressure/save")
    Call<ResponseData> saveBloodPressure(@Body BloodPressureRecord record);

    /**
     * 保存血糖测量记录
     */
    @POST("md/bloodsugar/save")
    Call<ResponseData> saveBloodSugar(@Body BloodSugarRecord record);

    /**
     * 保存血脂测量记录
     */
    @POST("md/bloodfat/save")
    Call<ResponseData> saveBloodFat(@Body LipidRecord record);

    /**
     * 获取服务器信息
     */
    @POST("dc/server/getInfo")
    Observable<ResponseData> getServerInfo(@Body Map param);

    /**
     * 获取服务器详细信息
     */
    @POST("dc/server/detail")
    Call<ResponseData> getServerDetail(@Body Map param);

    /**
     * 获取随访详细信息
     */
    @POST("fu/followUp/findInfo")
    Call<ResponseData> findFollowUpInfo(@Body Map param);

    /**
     * 获取医保基本信息
     */
    @POST("hr/patient/getYbBaseInfo")
    Call<ResponseData> getYbBaseInfo(@Body Map param);

    /**
     * 获取医保缴费记录
     */
    @POST("hr/patient/getYbPaymentInfo")
    Call<ResponseData> getYbPaymentInfo(@Body Map param);


    /**
     * 查询药品信息
     */
    @POST("hr/patient/getDrugsInfo")
    Observable<ResponseData> getDrugsInfo(@Body Map param);

    /**
     * 判断两个用户是否为好友
     */
    @POST("attention/friend/boolean")
    Observable<ResponseData> checkFriend(@Body Map param);

    /**
     * 申请加好友
     */
    @POST("attention/application/friend")
    Observable<ResponseData> applyFriend(@Body Map param);

    /**
     * 获取好友列表
     */
    @POST("attention/friend/list")
    Observable<ResponseData> listFriends(@Body Map param);

    /**
     * 获取健康档案申请
     */
    @POST("healtharchive/application/show")
    Observable<ResponseData> getHealthArchiveApplication(@Body Map param);

    /**
     * 获取医院列表
     */
    @POST("im/getHospital/forXm")
    Observable<ResponseData> getHospitalForXm(@Body Map param);

    /**
     * 获取号源列表
     */
    @POST("im/getSignalSource/forHospital")
    Observable<ResponseData> getSignalSourceForHospital(@Body Map param);

    /**
     * 医院在线预约
     */
    @POST("im/addBespeak/forHospital")
    Observable<ResponseData> addBespeakForHospital(@Body Map param);

    /**
     * 取消医院预约
     */
    @POST("im/cancelBespeak/forHospital")
    Observable<ResponseData> cancelBespeakForHospital(@Body Map param);

    /**
     * 获取用户预约列表
     */
    @POST("im/patient/bespeakList")
    Observable<ResponseData> listPatientBespeaks(@Body Map param);

    /**
     * 注册
     */
    @POST("hr/patient/register")
    Observable<ResponseData> registerPatient(@Body Map param);

    /**
     * 修改血压测量记录
     */
    @POST("md/bloodpressure/update")
    Call<ResponseData> updateBloodPressure(@Body BloodPressureRecord record);

    /**
     * 修改血糖测量记录
     */
    @POST("md/bloodsugar/update")
    Call<ResponseData> updateBloodSugar(@Body BloodSugarRecord record);

    /**
     * 修改血脂测量记录
     */
    @POST("md/bloodfat/update")
    Call<ResponseData> updateBloodFat(@Body LipidRecord record);
    /**
     * 修改手机号
     */
    @POST("hr/patient/changeTelMobile")
    Observable<ResponseData> changeTelMobile(@Body Map param);

    /**
     * 用户登陆
     */
    @POST("hr/patient/login")
    Call<ResponseData> loginPatient(@Body Map param);

    /**
     * 获取医生
     */
    @POST("dr/doctor/getbyjw")
    Observable<ResponseData> getDoctorByJw(@Body Map param);

    /**
     * 签约
     */
    @POST("hr/sign")
    Observable<ResponseData> sign(@Body Map param);

    /**
     * 完善用户信息
     */
    @POST("hr/patient/setDetail")
    Observable<ResponseData> setPatientDetail(@Body Map param);

    /**
     * 修改密码
     */
    @POST("hr/patient/changePwd")
    Observable<ResponseData> changePassword(@Body Map param);

    /**
     * 获取系统升级信息
     */
    @POST("sys/sysUpdate/updateInfo")
    Observable<ResponseData> updateSysInfo(@Body Map param);

    /**
     * post反馈信息给服务端
     */
    @POST("sys/feedBack/postFeedBack")
    Observable<ResponseData> postFeedBack(@Body Map param);

    /**
     * 获取签约医生信息
     */
    @POST("hr/doctorInfo")
    Observable<ResponseData> getDoctorInfo(@Body Map param);

    /**
     * 同步健康信息
     */
    @POST("hr/sync/healthInfo")
    Call<Object> syncHealthInfo(@Body Map param);

    /**
     * 获取家庭成员信息
     */
    @POST("hr/patient/familyInfo")
    Observable<ResponseData> getFamilyInfo(@Body Map param);

    /**
     * 获取用户健康信息
     */
    @POST("hr/patient/healthInfo")
    Observable<ResponseData> getPatientHealthInfo(@Body Map param);

    /**
     * 获取基本信息
     */
    @POST("hr/patient/getBaseInfo")
    Observable<ResponseData> getBaseInfo(@Body Map param);

    /**
     * 获取历史血压测量结果
     */
    @POST("md/bloodpressure/find")
    Call<ResponseData> findBloodPressure(@Body Map param);

    /**
     * 删除血压数据信息
     */
    @POST("md/bloodpressure/remove")
    Call<ResponseData> removeBloodPressure(@Body Map param);


    /**
     * 获取历史血糖测量结果
     */
    @POST("md/bloodsugar/find")
    Call<ResponseData> findBloodSugar(@Body Map param);

    /**
     * 删除血糖数据信息
     */
    @POST("md/bloodsugar/remove")
    Call<ResponseData> removeBloodSugar(@Body Map param);

    /**
     * 获取历史血脂测量结果
     */
    @POST("md/bloodfat/totalfind")
    Call<ResponseData> totalFindBloodFat(@Body Map param);

    /**
     * 删除血脂数据信息
     */
    @POST("md/bloodfat/remove")
    Call<ResponseData> removeBloodFat(@Body Map param);

    /**
     * 获取医院列表
     */
    @POST("dr/hospital/list")
    Observable<ResponseData> listHospitals(@Body Map param);

    /**
     * 获取医院医生列表
     */
    @POST("dr/hospital/doctors")
    Observable<ResponseData> listHospitalDoctors(@Body Map param);

    /**
     * 获取医生团队
     */
    @POST("dc/doctorTeam/findByJW")
    Observable<ResponseData> findDoctorTeamByJw(@Body Map param);

    /**
     * 获取医生团队成员
     */
    @POST("dc/doctorTeam/doctors")
    Observable<ResponseData> listDoctorTeamDoctors(@Body Map param);

    /**
     * 获取登录医生的团队信息
     */
    @POST("dc/doctorTeam/loginDoctor")
    Observable<ResponseData> getDoctorTeamLoginDoctor(@Body Map param);

    /**
     * 完善病历信息
     */
    @POST("hr/patient/improveInfo")
    Observable<ResponseData> improvePatientInfo(@Body Map param);

    /**
     * 查询就诊余量
     */
    @POST("hr/patient/getVisitBalance")
    Observable<ResponseData> getVisitBalance(@Body Map param);

    /**
     * 上传接口
     */
    @POST("hr/patient/upload")
    Observable<ResponseData> uploadPatient(@Body Map param);

    /**
     * 获取中医体质信息
     */
    @POST("hr/patient/getTCMConstitution")
    Observable<ResponseData> getTcmConstitution(@Body Map param);
}
