/*
 * Keeps the signed-in user's session state in one process-wide instance and runs account, doctor,
 * signing, health-record and follow-up requests as background network calls. Each outcome is
 * broadcast through ResultEvents under a string key, so callers listen for keys instead of
 * receiving return values. Requests go through RetrofitUtil in one of two ways: as Rx observables
 * subscribed on the io scheduler, where ResponseSubscriber and ErrorSubscriber separate success
 * from failure, or as Retrofit Calls whose callbacks branch by hand. Paged methods use a GET key
 * for page 0 and a LOAD_MORE key for later pages. Several responses update currentUser, the
 * doctorInfos cache or stored preferences that later calls read.
 */
package com.fenbetor.signfamily.model;

import android.text.TextUtils;

import com.fenbetor.library.entity.ResponseData;
import com.fenbetor.library.subscriber.ErrorSubscriber;
import com.fenbetor.library.subscriber.ResponseSubscriber;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.BloodPressureRecord;
import com.fenbetor.signfamily.entity.BloodSugarRecord;
import com.fenbetor.signfamily.entity.DiagnosisCost;
import com.fenbetor.signfamily.entity.DiagnosisMedicine;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.ExaminationReport;
import com.fenbetor.signfamily.entity.FamilyMember;
import com.fenbetor.signfamily.entity.Friend;
import com.fenbetor.signfamily.entity.HealthRecord;
import com.fenbetor.signfamily.entity.Hospital;
import com.fenbetor.signfamily.entity.HospitalizedTreatment;
import com.fenbetor.signfamily.entity.LipidRecord;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.entity.ObservationReport;
import com.fenbetor.signfamily.entity.OutPatientTreatment;
import com.fenbetor.signfamily.entity.Prescription;
import com.fenbetor.signfamily.entity.Questionnaire;
import com.fenbetor.signfamily.entity.SignFamilyMember;
import com.fenbetor.signfamily.entity.SignService;
import com.fenbetor.signfamily.entity.TeamDoctor;
import com.fenbetor.signfamily.entity.TeamInfo;
import com.fenbetor.signfamily.entity.Treatment;
import com.fenbetor.signfamily.entity.UpdateInfo;
import com.fenbetor.signfamily.entity.Weixin;
import com.fenbetor.signfamily.entity.followup.Followup;
import com.fenbetor.signfamily.entity.followup.FollowupPregnantInfo;
import com.fenbetor.signfamily.entity.followup.MultiData;
import com.fenbetor.signfamily.entity.prenatalcare.PregnantInfo;
import com.fenbetor.signfamily.retrofit.RetrofitUtil;
import com.fenbetor.signfamily.util.AppUtil;
import com.fenbetor.signfamily.util.BeanUtil;
import com.fenbetor.signfamily.util.DigestUtil;
import com.fenbetor.signfamily.util.SharedPreferencesUtil;
import com.fenbetor.signfamily.util.hyphenate.HxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.schedulers.Schedulers;

/**
 * Only SingletonHolder constructs this class, so every field below is shared by all callers and by
 * the network callbacks, which can run off the calling thread.
 */
public class MineModel {
    /**
     * Cache of doctors known to this session, filled from doctor lists, friend lists and team
     * rosters and read by findDoctorInfo. Every access to it in this class goes through a
     * synchronized method on the singleton.
     */
    private List<DoctorInfo> doctorInfos=new ArrayList<>();
    /**
     * The session user. It is null before login and after logout. getCurrentUser never returns
     * null, but many callbacks below read this field directly and so expect a user to be set.
     */
    private LoginUser currentUser;

    /**
     * These holders live only in memory. In this class only their setters assign them, and the
     * getters create empty instances on first read.
     */
    private PregnantInfo pregnantInfo; //孕期信息
    private MultiData multiData;

    /**
     * The holder class is initialised on the first call, and the JVM does that exactly once, so
     * every caller gets the same instance.
     */
    public static MineModel getInstance() {
        return MineModel.SingletonHolder.instance;
    }

    /**
     * Private so that SingletonHolder is the only place that can construct the model.
     */
    private MineModel() {

    }

    public LoginUser getCurrentUser() {
        // Lazily creates an empty user so callers can read fields without a null check. After
        // logout sets the field to null, the next call yields a fresh blank user, not the old one.
        if(currentUser==null){
            currentUser=new LoginUser();
        }

        return currentUser;
    }

    public void setPregnantInfo(PregnantInfo pregnantInfo){
        this.pregnantInfo=pregnantInfo;
    }

    public PregnantInfo getPregnantInfo(){
        // Same lazy pattern as getCurrentUser: an empty PregnantInfo is created and kept on first
        // read, and a later setPregnantInfo replaces it.
        if(pregnantInfo==null){
            pregnantInfo=new PregnantInfo();
        }

        return pregnantInfo;
    }

    public MultiData getMultiData() {
        // Creates and keeps an empty MultiData on first read. getFollowupInfo builds its own
        // MultiData objects and never touches this field.
        if(multiData==null){
            multiData=new MultiData();
        }
        return multiData;
    }

    public void setMultiData(MultiData multiData) {
        this.multiData = multiData;
    }

    public synchronized void clearDoctorInfos(){
        // loadTeamDoctors calls this before refilling the cache from a team roster, so the roster
        // replaces everything cached before.
        doctorInfos.clear();
    }

    public synchronized void setDoctorInfos(List<DoctorInfo> infos){
        // Merges by id. For each incoming doctor, every cached entry whose id matches ignoring
        // case is removed, and then the whole incoming list is appended. Example: cache [A, b]
        // plus incoming [B, C] removes b and ends as [A, B, C].
        for(DoctorInfo info:infos){
            // Walks backward so that removing index i does not shift entries still to be checked;
            // a forward loop would skip the element after each removal. Cached ids must be
            // non-null because equalsIgnoreCase is called on them.
            for(int i=doctorInfos.size()-1;i>=0;i--){
                if(doctorInfos.get(i).get_id().equalsIgnoreCase(info.get_id())){
                    doctorInfos.remove(i);
                }
            }
        }
        // Incoming entries are appended as one block without checking against each other, so two
        // incoming doctors with the same id both stay in the cache.
        doctorInfos.addAll(infos);
    }

    public synchronized void addDoctorInfo(DoctorInfo doctorInfo){
        // Appends without looking for an existing id. Repeated getFriendList calls therefore add
        // entries again, and findDoctorInfo returns the earliest match.
        doctorInfos.add(doctorInfo);
    }

    public synchronized DoctorInfo findDoctorInfo(String id){
        // Linear scan comparing lower-cased ids, so the match ignores case and the first hit wins.
        // The id argument must not be null.
        for(DoctorInfo doctorInfo:doctorInfos){
            if(id.toLowerCase().equals(doctorInfo.get_id().toLowerCase())){
                return doctorInfo;
            }
        }

        // On a miss, a placeholder is returned with empty name and image and the requested id. It
        // is not added to the cache, so each miss builds a new object.
        DoctorInfo doctorInfo=new DoctorInfo();
        doctorInfo.setImageUrl("");
        doctorInfo.setName("");
        doctorInfo.set_id(id);

        return doctorInfo;
    }

    public void setCurrentUser(LoginUser currentUser) {
        // The same object, including the null passed by logout, also goes to ChatModel.addUser, so
        // every path that changes the session user here also updates ChatModel.
        this.currentUser = currentUser;

        ChatModel.getInstance().addUser(currentUser);
    }

    public void sendVerificationCode(String mobile,String type,HashMap map){
        // The map is forwarded unchanged with the request. Success posts GET_VERIFICATION_CODE
        // with no payload, and ErrorSubscriber reports failures under the same key, so one
        // listener sees both outcomes.
        RetrofitUtil.getInstance().sendVerifyCode(mobile,type,map)
        .subscribeOn(Schedulers
                .io())
        .subscribe(new ResponseSubscriber<ResponseData>() {
            @Override
            public void onSuccess(ResponseData responseData) {
                ResultEvents.postSuccess("GET_VERIFICATION_CODE");
            }
        }, new ErrorSubscriber("GET_VERIFICATION_CODE"));
    }

    public void register(String mobile,String code,String password){
        // The password is digested and lower-cased before it is sent. The same lower-cased digest
        // is what the success path saves under PASSWORD.
        RetrofitUtil.getInstance().registerAccount(mobile,code,DigestUtil.digest(password).toLowerCase())
                .subscribeOn(Schedulers
                        .io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Builds the session user from the response entity, which must be a Map or
                        // the cast throws inside onSuccess. setCurrentUser also hands the user to
                        // ChatModel.
                        LoginUser loginUser = new LoginUser();
                        BeanUtil.populateFromMap((Map<String,Object>)responseData.getEntity(),loginUser);
                        setCurrentUser(loginUser);

                        // Saves the phone number and password digest and turns auto-login on,
                        // matching what the successful branch of login stores.
                        SharedPreferencesUtil.getInstance().putString("PHONE",loginUser.getTelMobile());
                        SharedPreferencesUtil.getInstance().putString("PASSWORD", DigestUtil.digest(password).toLowerCase());
                        SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN",true);

                        // Called only after the session user and stored credentials are in place.
                        // REGISTER is posted last, once all session state has been updated.
                        HxUtil.login();

                        ResultEvents.postSuccess("REGISTER");
                    }
                }, new ErrorSubscriber("REGISTER"));
    }

    /**
     * 账号绑定手机号
     */
    public void bindMobile(String mobile,String code,String password){
        // Sends the new mobile, the code and the lower-cased password digest. On success, only the
        // phone number of the controller's current user changes; that user is stored back through
        // setCurrentUser and PHONE is rewritten in preferences.
        RetrofitUtil.getInstance().changeMobile(mobile,code,DigestUtil.digest(password).toLowerCase())
                .subscribeOn(Schedulers
                        .io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LoginUser loginUser = MainController.getInstance().getCurrentUser();
                        loginUser.setTelMobile(mobile);
                        setCurrentUser(loginUser);

                        SharedPreferencesUtil.getInstance().putString("PHONE",loginUser.getTelMobile());

                        // Both success and, through ErrorSubscriber, failure are reported under
                        // the REGISTER key, so the registration listener also receives binding
                        // results.
                        ResultEvents.postSuccess("REGISTER");
                    }
                }, new ErrorSubscriber("REGISTER"));
    }

    public void requestPasswordReset(String mobile, String code, String password) {
        // Digests the new password the same way register does. Nothing local changes on success:
        // PASSWORD in preferences keeps whatever value it had.
        RetrofitUtil.getInstance().resetPassword(mobile, code, DigestUtil.digest(password).toLowerCase())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        ResultEvents.postSuccess("GET_FORGET_PWD");
                    }
                }, new ErrorSubscriber("GET_FORGET_PWD"));
    }

    public void login(final String mobile, final String password) {
        // Uses a plain Retrofit Call instead of an observable, so this method itself sorts every
        // outcome into four cases: accepted, rejected by the server, unreadable response, or
        // transport failure. Each case posts under LOGIN.
        Call<ResponseData> call = RetrofitUtil.getInstance().login(mobile, password);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    // Retrofit's body() is null for a non-2xx response. The NullPointerException
                    // that follows lands in the catch below and is reported as server busy.
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        LoginUser loginUser = new LoginUser();
                        // The entity must be a Map. Its fields are copied into a new LoginUser,
                        // which then replaces the session user and is passed to ChatModel.
                        BeanUtil.populateFromMap((Map<String,Object>)responseData.getEntity(),loginUser);
                        setCurrentUser(loginUser);

                        SharedPreferencesUtil.getInstance().putString("PHONE",loginUser.getTelMobile());
                        // Stores the password argument exactly as given, whereas register stores
                        // its own digest. The stored value is therefore whatever form the caller
                        // of login passed.
                        SharedPreferencesUtil.getInstance().putString("PASSWORD", password);
                        SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN",true);

                        // Runs after the session user and credentials are saved and before LOGIN
                        // is posted, the same order register uses.
                        HxUtil.login();

                        ResultEvents.postSuccess("LOGIN");

                        // The silent identity sync starts only after LOGIN has been posted, and
                        // only when AppUtil reports the identity as complete. Its result is
                        // ignored.
                        if(AppUtil.isIdentityComplete()){
                            syncUserSilently();
                        }
                    }else{
                        LogUtils.logWarning(responseData.getMessage());

                        // A server rejection turns auto-login off but leaves PHONE and PASSWORD in
                        // preferences, then forwards the server's message with the error.
                        SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN",false);

                        ResultEvents.postError("LOGIN",responseData.getMessage());
                    }
                }catch (Exception e){
                    LogUtils.logThrowable(e);

                    // Any exception while reading or mapping the response is handled like a server
                    // fault: auto-login goes off and a server-busy event is posted under LOGIN.
                    SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN",false);

                    ResultEvents.postServerBusyError("LOGIN");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);

                // Transport failure is the only path in login that also blanks the stored
                // password, besides turning auto-login off.
                SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN",false);
                SharedPreferencesUtil.getInstance().putString("PASSWORD","");

                ResultEvents.postTimeoutError("LOGIN");
            }
        });
    }

    public void disableAutoLogin(){
        // Clears only the auto-login flag. The stored phone and password stay as they are.
        SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN",false);
    }

    public void logout(){
        // Order matters for listeners. HxUtil.logout runs first, then auto-login and the stored
        // password are cleared, then the session user becomes null (which also reaches ChatModel),
        // and LOGOUT is posted last. PHONE is kept.
        HxUtil.logout();

        SharedPreferencesUtil.getInstance().putBoolean("AUTO_LOGIN",false);
        SharedPreferencesUtil.getInstance().putString("PASSWORD","");

        setCurrentUser(null);

        ResultEvents.postSuccess("LOGOUT");
    }

    public void getDoctorDetail(String jwId, String jwType){
        // Looks the doctor up by the two identifiers passed through unchanged. The result is
        // registered with ChatModel and posted, but the local doctorInfos cache is not updated.
        RetrofitUtil.getInstance().getDoctorByJwId(jwId, jwType)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The entity must be a Map. Its fields populate a fresh DoctorInfo, which
                        // is both the ChatModel entry and the event payload.
                        DoctorInfo allDoctor = new DoctorInfo();
                        BeanUtil.populateFromMap(
                                (Map<String,Object>)responseData.getEntity(),
                                allDoctor
                        );
                        ChatModel.getInstance().addDoctor(allDoctor);
                        ResultEvents.postSuccessWithResult("GET_DOCTOR_DETAIL",allDoctor);
                    }
                }, new ErrorSubscriber("GET_DOCTOR_DETAIL"));
    }

    public void signDoctor(final String jwId, final String city, final String orgId, String teamId){
        // Parameters are forwarded to the sign request unchanged. currentUser must be set, because
        // the success path reads its id directly.
        RetrofitUtil.getInstance().sign(jwId, city, orgId,teamId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // After the server accepts, three refreshes start: the current user's sign
                        // count for this city, the signed doctor list and the hospital
                        // recommendation. Each runs on its own subscription, and SIGN is posted
                        // without waiting for any of them.
                        MineModel.this.loadSignCount(currentUser.getId(),city);

                        loadDoctorList("FLAG_FROM_OTHER");
                        loadHospitalRecommend("FLAG_FROM_OTHER");
                       ResultEvents.postSuccess("SIGN");

                    }
                }, new ErrorSubscriber("SIGN"));
    }

    public void modifyUserInfo(final LoginUser loginUser){
        // The submitted values are copied into currentUser with BeanUtil.copyProperties only after
        // the server accepts the edit, so a failed request leaves the session user unchanged.
        // currentUser must be non-null here.
        RetrofitUtil.getInstance().setPatientDetail(loginUser)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        BeanUtil.copyProperties(loginUser,currentUser);

                        ResultEvents.postSuccess("MODIFY_INFO");
                    }
                }, new ErrorSubscriber("MODIFY_INFO"));
    }

    public void checkVersion(int type){
        // type is forwarded unchanged. The entity is mapped into an UpdateInfo, and that object is
        // what CHECK_VERSION listeners receive.
        RetrofitUtil.getInstance().checkAppVersion(type)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        UpdateInfo updateInfo = new UpdateInfo();
                        BeanUtil.populateFromMap((Map<String,Object>)responseData.getEntity(),updateInfo);

                        ResultEvents.postSuccessWithResult("CHECK_VERSION",updateInfo);
                    }
                }, new ErrorSubscriber("CHECK_VERSION"));
    }

    public void feedback(String content){
        // The content goes out as given. Success posts FEEDBACK with no payload, and
        // ErrorSubscriber uses the same key for failures.
        RetrofitUtil.getInstance().submitFeedback(content)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        ResultEvents.postSuccess("FEEDBACK");
                    }
                }, new ErrorSubscriber("FEEDBACK"));
    }

    public void modifyPassword(String oldPassword,String newPassword){
        // Both passwords are forwarded as given; no digest is applied here. On success logout()
        // runs first, so LOGOUT is posted and the stored password cleared before MODIFY_PASSWORD
        // is posted.
        RetrofitUtil.getInstance().changePassword(oldPassword,newPassword)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {

                        logout();
                        ResultEvents.postSuccess("MODIFY_PASSWORD");
                    }
                }, new ErrorSubscriber("MODIFY_PASSWORD"));
    }

    public void loadHospitalRecommend(final String recallFrom){
        // Fetches one recommended hospital, can copy parts of it into an unsigned user, and posts
        // the hospital under a key chosen by recallFrom.
        RetrofitUtil.getInstance().getHospitalRecommend()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // All values come from the single entity map: the illness list, orgId,
                        // orgName, orgCity and dfid. Each cast assumes the server sends those
                        // types; a mismatch throws inside onSuccess.
                        ArrayList illnessList = (ArrayList) ((Map<String,Object>)responseData.getEntity()).get("illness");

                        Hospital hospital = new Hospital();
                        // The Hospital is built field by field instead of through BeanUtil,
                        // because the entity's keys such as orgCity differ from the Hospital
                        // setters they feed.
                        hospital.setOrgId((String) ((Map<String,Object>)responseData.getEntity()).get("orgId"));
                        hospital.setOrgName((String) ((Map<String,Object>)responseData.getEntity()).get("orgName"));
                        hospital.setCity((String) ((Map<String,Object>)responseData.getEntity()).get("orgCity"));


                            // The recommendation is written into the controller's user only while
                            // that user is unsigned, meaning isSign is 0. Org id and name are
                            // copied when orgName is non-empty, dfid when non-empty, and illness
                            // when the list has entries.
                            String jwId = (String) ((Map<String,Object>)responseData.getEntity()).get("dfid");
                            LoginUser loginUser=MainController.getInstance().getCurrentUser();
                            if(loginUser.getIsSign()==0 && !TextUtils.isEmpty(hospital.getOrgName())){
                                loginUser.setOrgId(hospital.getOrgId());
                                loginUser.setOrgName(hospital.getOrgName());
                            }
                            if(loginUser.getIsSign()==0 && !TextUtils.isEmpty(jwId)){
                                loginUser.setDfid(jwId);
                            }
                            if(loginUser.getIsSign()==0 && illnessList!=null && illnessList.size()>0){
                                loginUser.setIllness(illnessList);
                            }
                            // The user is stored back through MainController even when nothing was
                            // copied, for example for a signed user.
                            MainController.getInstance().setCurrentUser(loginUser);

                        // recallFrom picks the key: FLAG_FROM_HOME gives
                        // GET_HOSPITAL_RECOMMEND_HOME, and any other value gives
                        // GET_HOSPITAL_RECOMMEND. The error key follows the same rule, so
                        // recallFrom must not be null.
                        ResultEvents.postSuccessWithResult((recallFrom.equals("FLAG_FROM_HOME") ? "GET_HOSPITAL_RECOMMEND_HOME":"GET_HOSPITAL_RECOMMEND"),hospital);
                    }
                }, new ErrorSubscriber((recallFrom.equals("FLAG_FROM_HOME") ? "GET_HOSPITAL_RECOMMEND_HOME":"GET_HOSPITAL_RECOMMEND")));
    }

    public void loadHospitals(String  city,int page,final String op){
        // city, page and op are forwarded unchanged. Page 0 results and later-page results arrive
        // on separate keys, and the error key is chosen the same way.
        RetrofitUtil.getInstance().searchHospitals(city,page,op)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<Hospital> hospitals = new ArrayList<Hospital>();
                        // The entity must be a list of maps. Each map becomes one Hospital, in
                        // response order.
                        for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                            Hospital hospital = new Hospital();
                            BeanUtil.populateFromMap(map,hospital);
                            hospitals.add(hospital);
                        }


                        // Example: page 0 posts GET_HOSPITAL_LIST, while page 3 posts
                        // LOAD_MORE_HOSPITAL_LIST.
                        ResultEvents.postSuccessWithResult(((page == 0) ? "GET_HOSPITAL_LIST":"LOAD_MORE_HOSPITAL_LIST"),hospitals);
                    }
                }, new ErrorSubscriber(((page == 0) ? "GET_HOSPITAL_LIST":"LOAD_MORE_HOSPITAL_LIST")));

    }

    public void loadHospitalDoctors(String city,int page,int type,final String hospitalId,final String recallFrom,final String op){
        // The error key is built when subscribe is called, with the same nested conditional as the
        // success key, so success and failure of one request always share a key.
        RetrofitUtil.getInstance().searchSignDoctors(city,page,type, hospitalId,op)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // This list is a local that shadows the doctorInfos field. Parsed doctors
                        // go to ChatModel but never into the cache, so findDoctorInfo does not see
                        // them.
                        List<DoctorInfo> doctorInfos = new ArrayList<DoctorInfo>();
                        for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){

                           DoctorInfo doctorInfo = new DoctorInfo();
                            BeanUtil.populateFromMap(map,doctorInfo);
                            doctorInfos.add(doctorInfo);
                        }
                        ChatModel.getInstance().addDoctors(doctorInfos);

                        // Key choice: page 0 with FLAG_FROM_HOME gives GET_HOSPITAL_DOCTORS_HOME,
                        // page 0 otherwise gives GET_HOSPITAL_DOCTORS, and any later page gives
                        // LOAD_MORE_HOSPITAL_DOCTORS. For page 2, recallFrom is never read,
                        // because the conditional stops at page == 0.
                        ResultEvents.postSuccessWithResult(((page == 0) ? (recallFrom.equals("FLAG_FROM_HOME") ?"GET_HOSPITAL_DOCTORS_HOME":"GET_HOSPITAL_DOCTORS"):"LOAD_MORE_HOSPITAL_DOCTORS"),doctorInfos);
                    }
                }, new ErrorSubscriber(((page == 0) ? (recallFrom.equals("FLAG_FROM_HOME") ? "GET_HOSPITAL_DOCTORS_HOME":"GET_HOSPITAL_DOCTORS"):"LOAD_MORE_HOSPITAL_DOCTORS")));
    }

    /**
     * 获取签约家庭医生成员列表
     */
    public void getHospitalFamilys(){
        // Lists family members signed with a family doctor. Members come from the entity list and
        // are filtered against the controller's current user before posting.
        RetrofitUtil.getInstance().getHospitalFamilys()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<SignFamilyMember> familyMembers = new ArrayList<SignFamilyMember>();
                        for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                            SignFamilyMember signFamilyMember = new SignFamilyMember();
                            BeanUtil.populateFromMap(map,signFamilyMember);
                            // Skips the member whose code equals the current user's IDcard, so the
                            // list holds only other family members. getIDcard must be non-null or
                            // this comparison throws.
                            if(!MainController.getInstance().getCurrentUser().getIDcard().equals(signFamilyMember.getCode())){
                                familyMembers.add(signFamilyMember);
                            }

                        }
                        // The filtered list may be empty, for example when the only entry is the
                        // user; it is still posted as success.
                        ResultEvents.postSuccessWithResult("GET_SIGN_FAMILY_MEMBERS",familyMembers);
                    }
                }, new ErrorSubscriber("GET_SIGN_FAMILY_MEMBERS"));
    }

    public void doFamilySign(final String city, String userName, String IDcard, String jtgx, String gmsfhm){
        // All five parameters are forwarded unchanged to the family-sign request. city is also
        // reused by the sign-count refresh on success.
        RetrofitUtil.getInstance().signFamilies(city, userName, IDcard, jtgx, gmsfhm)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Same follow-up as signDoctor: refresh the current user's sign count for
                        // this city, then the doctor list and the hospital recommendation.
                        // DO_FAMILY_SIGN is posted without waiting for them.
                        MineModel.this.loadSignCount(currentUser.getId(),city);
                        loadDoctorList("FLAG_FROM_OTHER");
                        loadHospitalRecommend("FLAG_FROM_OTHER");
                        ResultEvents.postSuccess("DO_FAMILY_SIGN");
                    }
                }, new ErrorSubscriber("DO_FAMILY_SIGN"));
    }

    public void getFriendList(){
        RetrofitUtil.getInstance().getFriendList()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<Friend> friendMembers = new ArrayList<Friend>();
                        // The entity must be a List of maps. Each friend is both collected for the
                        // event and copied into the doctor cache.
                        for(Map<String,Object> map:(List<Map<String,Object>>)responseData.getEntity()){
                            Friend friendMember = new Friend();
                            BeanUtil.populateFromMap(map,friendMember);
                            friendMembers.add(friendMember);

                            // The copy lets findDoctorInfo resolve friends by id with name, title,
                            // hospital, image and sex filled in.
                            DoctorInfo doctorInfo=new DoctorInfo();
                            doctorInfo.setName(friendMember.getName());
                            doctorInfo.setJobTitle(friendMember.getJobTitle());
                            doctorInfo.setHospitalName(friendMember.getHospitalName());
                            doctorInfo.setImageUrl(friendMember.getImageUrl());
                            doctorInfo.set_id(friendMember.get_id());
                            doctorInfo.setSex(friendMember.getSex());

                            // Appended without an id check, unlike the merge done by
                            // setDoctorInfos.
                            addDoctorInfo(doctorInfo);
                        }
                        ResultEvents.postSuccessWithResult("FRIEND_LIST",friendMembers);
                    }
                }, new ErrorSubscriber("FRIEND_LIST"));
    }

    public void loadDoctorList(final String recallFrom){
        // Fetches the user's signed doctors or team and records the first one's id. The response
        // type decides whether teams or doctors are parsed and which key is posted.
        RetrofitUtil.getInstance().getDoctorList()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The response type field decides the shape. 1 means the entity is a list
                        // of teams and 2 a list of doctors. Any other type posts no event at all,
                        // not even an error.
                        if(responseData.getType()==1){//返回的是team
                            List<TeamInfo> teamInfos = new ArrayList<TeamInfo>();

                            for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                                TeamInfo teamInfo = new TeamInfo();
                                BeanUtil.populateFromMap(map,teamInfo);
                                teamInfos.add(teamInfo);
                            }

                            // The first team's id is saved as SP_DOCTOR_SIGNED. An empty list
                            // leaves the previously saved value in place.
                            if(teamInfos.size()>0){
                                TeamInfo firstTeamInfo = teamInfos.get(0);
                                SharedPreferencesUtil.getInstance().putString("SP_DOCTOR_SIGNED",firstTeamInfo.get_id());
                            }

                            // Teams go to ChatModel only; the doctor cache in this class is left
                            // as it is on this branch.
                            ChatModel.getInstance().addTeams(teamInfos);

                            // Both branches post GET_SIGN_TEAMS_HOME, so team results arrive on
                            // that key whatever recallFrom is, while the error key still depends
                            // on recallFrom.
                            if(recallFrom.equals("FLAG_FROM_HOME")){
                                ResultEvents.postSuccessWithResult("GET_SIGN_TEAMS_HOME",teamInfos);
                            }else{
                                ResultEvents.postSuccessWithResult("GET_SIGN_TEAMS_HOME",teamInfos);
                            }
                        }else if(responseData.getType()==2){//返回的是doctor
                            List<DoctorInfo> doctorInfos = new ArrayList<DoctorInfo>();

                            for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                                DoctorInfo doctorInfo = new DoctorInfo();
                                BeanUtil.populateFromMap(map,doctorInfo);

                                doctorInfos.add(doctorInfo);
                            }

                            // For doctors, the first one's id is saved under the same
                            // SP_DOCTOR_SIGNED key the team branch uses, again only when the list
                            // is non-empty.
                            if(doctorInfos.size()>0){
                                DoctorInfo firstDoctorInfo = doctorInfos.get(0);
                                SharedPreferencesUtil.getInstance().putString("SP_DOCTOR_SIGNED",firstDoctorInfo.get_id());
                            }

                            // Doctors are merged into the cache by id, replacing older entries
                            // with the same id, before they are handed to ChatModel and posted.
                            setDoctorInfos(doctorInfos);

                            ChatModel.getInstance().addDoctors(doctorInfos);

                            // FLAG_FROM_HOME gives GET_DOCTOR_LIST_HOME, and any other value gives
                            // GET_DOCTOR_LIST; the error key follows the same rule.
                            ResultEvents.postSuccessWithResult((recallFrom.equals("FLAG_FROM_HOME") ? "GET_DOCTOR_LIST_HOME":"GET_DOCTOR_LIST"),doctorInfos);
                        }
                    }
                }, new ErrorSubscriber((recallFrom.equals("FLAG_FROM_HOME") ? "GET_DOCTOR_LIST_HOME":"GET_DOCTOR_LIST")));
    }

    public void loadYlkDoctors(int page,int opType,String op){
        // page, opType and op are forwarded unchanged. Page 0 posts GET_YLK_DOCTORS and later
        // pages post LOAD_MORE_YLK_DOCTORS.
        RetrofitUtil.getInstance().listDoctors(page,opType,op)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<DoctorInfo> doctors = new ArrayList<DoctorInfo>();
                        for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                            DoctorInfo doctorInfo = new DoctorInfo();
                            BeanUtil.populateFromMap(map,doctorInfo);
                            doctors.add(doctorInfo);
                        }

                        // Doctors are registered with ChatModel only and are not added to the
                        // local doctor cache.
                        ChatModel.getInstance().addDoctors(doctors);

                        ResultEvents.postSuccessWithResult(((page == 0) ? "GET_YLK_DOCTORS":"LOAD_MORE_YLK_DOCTORS"),doctors);
                    }
                }, new ErrorSubscriber(((page == 0) ? "GET_YLK_DOCTORS":"LOAD_MORE_YLK_DOCTORS")));
    }

    public void loadHospitalTeams(String city, String orgId, String teamCode){
        // Posts the hospital's teams in response order under GET_HOSPITAL_TEAMS. Nothing is cached
        // here, unlike the team branch of loadDoctorList, which also feeds ChatModel.
        RetrofitUtil.getInstance().getHospitalTeams(city, orgId, teamCode)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<TeamInfo> teams = new ArrayList<TeamInfo>();
                        for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                            TeamInfo teamInfo = new TeamInfo();
                            BeanUtil.populateFromMap(map,teamInfo);
                            teams.add(teamInfo);
                        }

                        ResultEvents.postSuccessWithResult("GET_HOSPITAL_TEAMS",teams);
                    }
                }, new ErrorSubscriber("GET_HOSPITAL_TEAMS"));
    }

    public void loadTeamDoctors(TeamInfo teamInfo, String doctorId) {
        // Loads one team's doctors, posts them, and rebuilds the doctor cache from the roster.
        RetrofitUtil.getInstance().listDoctorTeamDoctors(teamInfo, doctorId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<TeamDoctor> doctorInfos = new ArrayList<TeamDoctor>();
                        // The cache is cleared only after a successful response and is then
                        // refilled from this roster. A failed request leaves the previous cache
                        // intact.
                        clearDoctorInfos();

                        for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                            TeamDoctor teamDoctor = new TeamDoctor();
                            BeanUtil.populateFromMap(map,teamDoctor);
                            // The typed TeamDoctor goes into the event list, and a trimmed
                            // DoctorInfo copy goes into the cache.
                            doctorInfos.add(teamDoctor);

                            DoctorInfo doctorInfo=new DoctorInfo();
                            doctorInfo.setName(teamDoctor.getName());
                            doctorInfo.setJobTitle(teamDoctor.getJobTitle());
                            doctorInfo.setHospitalName(teamDoctor.getHospitalName());
                            // Team doctors carry no image here, so an empty URL is stored, the
                            // same value findDoctorInfo uses for its placeholder.
                            doctorInfo.setImageUrl("");
                            doctorInfo.set_id(teamDoctor.get_id());
                            doctorInfo.setSex(teamDoctor.getSex());

                            addDoctorInfo(doctorInfo);
                        }

                        ResultEvents.postSuccessWithResult("GET_HOSPITAL_TEAM_DOCTORS",doctorInfos);
                    }
                }, new ErrorSubscriber("GET_HOSPITAL_TEAM_DOCTORS"));

    }

    public void getDoctorTeam(String JobTitle) {
        // The argument is forwarded unchanged. The entity list becomes TeamInfo objects, which are
        // posted without being cached or sent to ChatModel.
        RetrofitUtil.getInstance().getDoctorTeamLoginDoctor(JobTitle)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<TeamInfo> teamInfos = new ArrayList<TeamInfo>();
                        for(Map<String,Object> map:(ArrayList<Map<String,Object>>)responseData.getEntity()){
                            TeamInfo teamInfo = new TeamInfo();
                            BeanUtil.populateFromMap(map,teamInfo);
                            teamInfos.add(teamInfo);
                        }

                        ResultEvents.postSuccessWithResult("GET_DOCTOR_TEAM",teamInfos);
                    }
                }, new ErrorSubscriber("GET_DOCTOR_TEAM"));
    }

    /**
     * 静默获取用户身份证、真实姓名，结果不做处理
     */
    public void syncUserSilently() {
        // Fire and forget: both callbacks are empty, so neither success nor failure posts an event
        // or changes state. login and completeInfo start it and carry on without waiting.
        Call<ResponseData> call = RetrofitUtil.getInstance().syncHealthInfo();

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
            }
        });
    }

    public void getFamilyMembers(){
        // The entity must be a List of maps. Each becomes a FamilyMember, and the list is posted
        // under GET_FAMILY_INFO with no filtering, unlike getHospitalFamilys.
        RetrofitUtil.getInstance().getFamilyMembers()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<FamilyMember> familyMembers = new ArrayList<FamilyMember>();
                        for(Map<String,Object> map:(List<Map<String,Object>>)responseData.getEntity()){
                            FamilyMember familyMember = new FamilyMember();
                            BeanUtil.populateFromMap(map,familyMember);
                            familyMembers.add(familyMember);
                        }

                        ResultEvents.postSuccessWithResult("GET_FAMILY_INFO",familyMembers);
                    }
                }, new ErrorSubscriber("GET_FAMILY_INFO"));
    }

    public void loadHealthRecordsPage(String JwId, final int page){
        // JwId and page are forwarded unchanged. The success payload is a map rather than a list,
        // so listeners for both keys must expect the personInfo and jzInfos entries.
        RetrofitUtil.getInstance().listFamilyRecords(JwId,page)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        //解析服务数据
                        List<HealthRecord> healthRecords = new ArrayList<HealthRecord>();

                        // The entity is a map with two parts: personInfo is passed on as a raw
                        // map, and jzInfos is a list converted to HealthRecord objects. If jzInfos
                        // is missing, the loop throws.
                        Map<String,Object> content = (Map<String,Object>)responseData.getEntity();

                        Map<String,Object> personInfoMap = (Map<String,Object>)content.get("personInfo");

                        for(Map<String,Object> map:(List<Map<String,Object>>)content.get("jzInfos")){
                            HealthRecord healthRecord = new HealthRecord();
                            BeanUtil.populateFromMap(map,healthRecord);
                            healthRecords.add(healthRecord);
                        }

                        // Repackages both parts under the same two keys. Page 0 posts
                        // GET_HEALTH_RECORD and later pages post LOAD_MORE_HEALTH_RECORD.
                        Map<String,Object> map = new HashMap<String,Object>();

                        map.put("personInfo",personInfoMap);
                        map.put("jzInfos",healthRecords);

                        ResultEvents.postSuccessWithResult(((page == 0) ? "GET_HEALTH_RECORD":"LOAD_MORE_HEALTH_RECORD"),map);
                    }
                }, new ErrorSubscriber(((page == 0) ? "GET_HEALTH_RECORD":"LOAD_MORE_HEALTH_RECORD")));
    }

    public void loadPrescriptions(final int page){
        // Reads only jzInfos from the entity and posts the typed list itself rather than a wrapper
        // map. The key follows page as elsewhere.
        RetrofitUtil.getInstance().listOwnRecords(page)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        //解析服务数据
                        List<HealthRecord> healthRecords = new ArrayList<HealthRecord>();

                        Map<String,Object> content = (Map<String,Object>)responseData.getEntity();

                        for(Map<String,Object> map:(List<Map<String,Object>>)content.get("jzInfos")){
                            HealthRecord healthRecord = new HealthRecord();
                            BeanUtil.populateFromMap(map,healthRecord);
                            healthRecords.add(healthRecord);
                        }

                        ResultEvents.postSuccessWithResult(((page == 0) ? "GET_PRESCRIPTIONS":"LOAD_MORE_PRESCRIPTIONS"),healthRecords);
                    }
                }, new ErrorSubscriber(((page == 0) ? "GET_PRESCRIPTIONS":"LOAD_MORE_PRESCRIPTIONS")));
    }

    public void getPrescription(HealthRecord healthRecord){
        // The whole HealthRecord is handed to the request. The entity map is copied into a new
        // Prescription, which is posted under GET_PRESCRIPTION.
        RetrofitUtil.getInstance().getPrescription(healthRecord)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        Prescription prescription = new Prescription();
                        BeanUtil.populateFromMap((Map<String, Object>) responseData.getEntity(), prescription);

                        ResultEvents.postSuccessWithResult("GET_PRESCRIPTION",prescription);
                    }
                }, new ErrorSubscriber("GET_PRESCRIPTION"));
    }

    public void getPharmacys(HealthRecord healthRecord){
        RetrofitUtil.getInstance().getPharmacys(healthRecord)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Posts the raw list stored under message in the entity map without
                        // converting it, so listeners receive the server's maps, not typed
                        // objects.
                        ResultEvents.postSuccessWithResult("GET_PHARMACYS",(List) ((Map<String,Object>)responseData.getEntity()).get("message"));
                    }
                }, new ErrorSubscriber("GET_PHARMACYS"));
    }

    public void getUserInfo(final String subjectId){
        // Fetches a user's base info. It replaces the session user only when the subject is that
        // user, and always posts the result.
        RetrofitUtil.getInstance().getBaseInfo(subjectId)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LoginUser loginUser = new LoginUser();
                        BeanUtil.populateFromMap((Map<String, Object>) responseData.getEntity(), loginUser);

                        // Only when the fetched subject is the session user is the session
                        // replaced, which also updates ChatModel. Other subjects are only posted.
                        // currentUser must be non-null for this comparison.
                        if(subjectId.equals(currentUser.getId())){
                            setCurrentUser(loginUser);
                        }

                        ResultEvents.postSuccessWithResult("GET_USER_INFO",loginUser);
                    }
                }, new ErrorSubscriber("GET_USER_INFO"));
    }


    //血压相关

    /**
     * 加载血压记录列表
     */
    public void loadBloodPressureRecords(final int page) {
        // Uses a Call with the same four outcomes as login: the list on success, the server's
        // message on rejection, server busy for any exception while reading, and timeout for
        // transport failure. Each picks a GET or LOAD_MORE key from page == 0.
        Call<ResponseData> call = RetrofitUtil.getInstance().findBloodPressure(page);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        List<BloodPressureRecord> bloodPressureRecords = new ArrayList<BloodPressureRecord>();

                        for(Map<String,Object> map:(List<Map<String,Object>>)responseData.getEntity()){
                            BloodPressureRecord bloodPressureRecord = new BloodPressureRecord();
                            BeanUtil.populateFromMap(map,bloodPressureRecord);

                            // Copies the generic _id into pressureId. The add and modify paths do
                            // the same, so every blood-pressure record posted from this class has
                            // both set.
                            bloodPressureRecord.setPressureId(bloodPressureRecord.get_id());

                            bloodPressureRecords.add(bloodPressureRecord);
                        }

                        if(page == 0){
                            // Page 0 uses GET_BLOOD_PRESSURE_RECORD and any later page uses
                            // LOAD_MORE_BLOOD_PRESSURE_RECORD. The error branches below follow the
                            // same split.
                            ResultEvents.postSuccessWithResult("GET_BLOOD_PRESSURE_RECORD",bloodPressureRecords);
                        }else{
                            ResultEvents.postSuccessWithResult("LOAD_MORE_BLOOD_PRESSURE_RECORD",bloodPressureRecords);
                        }
                    }else{
                        if(page == 0){
                            ResultEvents.postError("GET_BLOOD_PRESSURE_RECORD",responseData.getMessage());
                        }else{
                            ResultEvents.postError("LOAD_MORE_BLOOD_PRESSURE_RECORD",responseData.getMessage());
                        }
                    }

                }catch (Exception e){
                    // Covers a null body from a non-2xx response and an entity of unexpected
                    // shape. Both are reported as server busy under the page-dependent key.
                    e.printStackTrace();

                    if(page == 0){
                        ResultEvents.postServerBusyError("GET_BLOOD_PRESSURE_RECORD");
                    }else{
                        ResultEvents.postServerBusyError("LOAD_MORE_BLOOD_PRESSURE_RECORD");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                // The transport failure keeps the page split, so a failed load-more does not reach
                // the first-page listener.
                if(page == 0){
                    ResultEvents.postTimeoutError("GET_BLOOD_PRESSURE_RECORD");
                }else{
                    ResultEvents.postTimeoutError("LOAD_MORE_BLOOD_PRESSURE_RECORD");
                }
            }
        });
    }

    /**
     * 添加血压记录
     */
    public void addBloodPressureRecord(BloodPressureRecord bloodPressureRecord) {
        // The record goes out as given. The event carries the server's returned copy, so values
        // the server fills in, such as _id, reach the listener.
        Call<ResponseData> call = RetrofitUtil.getInstance().addBloodPressure(bloodPressureRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        // This local shadows the parameter, so from here on the name refers to the
                        // server's copy rather than the object that was submitted.
                        BloodPressureRecord bloodPressureRecord = new BloodPressureRecord();
                        BeanUtil.populateFromMap((Map<String,Object>) responseData.getEntity(),bloodPressureRecord);

                        bloodPressureRecord.setPressureId(bloodPressureRecord.get_id());

                        ResultEvents.postSuccessWithResult("ADD_BLOOD_PRESSURE_RECORD",bloodPressureRecord);
                    }else{
                        ResultEvents.postError("ADD_BLOOD_PRESSURE_RECORD",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("ADD_BLOOD_PRESSURE_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("ADD_BLOOD_PRESSURE_RECORD");
            }
        });
    }

    /**
     * 修改血压记录
     */
    public void modifyBloodPressureRecord(final BloodPressureRecord bloodPressureRecord){
        // Like add, the event carries the server's version of the record rebuilt from the entity,
        // not the object passed in, with pressureId set from _id.
        Call<ResponseData> call = RetrofitUtil.getInstance().updateBloodPressure(bloodPressureRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        BloodPressureRecord bloodPressureRecord = new BloodPressureRecord();
                        BeanUtil.populateFromMap((Map<String,Object>) responseData.getEntity(),bloodPressureRecord);
                        bloodPressureRecord.setPressureId(bloodPressureRecord.get_id());

                        ResultEvents.postSuccessWithResult("MODIFY_BLOOD_PRESSURE_RECORD",bloodPressureRecord);
                    }else{
                        ResultEvents.postError("MODIFY_BLOOD_PRESSURE_RECORD",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("MODIFY_BLOOD_PRESSURE_RECORD");
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("MODIFY_BLOOD_PRESSURE_RECORD");
            }
        });
    }

    /**
     * 删除血压记录
     */
    public void deleteBloodPressureRecord(final String bloodPressureRecordId){
        // Nothing in the response body is read except the success flag. On success, the id passed
        // in is returned as the event result, so listeners can tell which record was removed.
        Call<ResponseData> call = RetrofitUtil.getInstance().deleteBloodPressure(bloodPressureRecordId);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        ResultEvents.postSuccessWithResult("DELETE_BLOOD_PRESSURE_RECORD",bloodPressureRecordId);
                    }else{
                        ResultEvents.postError("DELETE_BLOOD_PRESSURE_RECORD",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("DELETE_BLOOD_PRESSURE_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("DELETE_BLOOD_PRESSURE_RECORD");
            }
        });
    }


    //血糖相关

    /**
     * 加载血糖记录
     */
    public void loadBloodSugarRecords(final int page){
        // Mirrors loadBloodPressureRecords: _id is copied into sugarId, and events use
        // GET_BLOOD_SUGAR_RECORD or LOAD_MORE_BLOOD_SUGAR_RECORD by page, with the same page split
        // for errors and timeouts.
        Call<ResponseData> call = RetrofitUtil.getInstance().findBloodSugar(page);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        List<BloodSugarRecord> bloodSugarRecords = new ArrayList<BloodSugarRecord>();

                        for(Map<String,Object> map:(List<Map<String,Object>>)responseData.getEntity()){
                            BloodSugarRecord bloodSugarRecord = new BloodSugarRecord();
                            BeanUtil.populateFromMap(map,bloodSugarRecord);

                            bloodSugarRecord.setSugarId(bloodSugarRecord.get_id());

                            bloodSugarRecords.add(bloodSugarRecord);
                        }

                        if(page == 0){
                            ResultEvents.postSuccessWithResult("GET_BLOOD_SUGAR_RECORD",bloodSugarRecords);
                        }else{
                            ResultEvents.postSuccessWithResult("LOAD_MORE_BLOOD_SUGAR_RECORD",bloodSugarRecords);
                        }
                    }else{
                        if(page == 0){
                            ResultEvents.postError("GET_BLOOD_SUGAR_RECORD",responseData.getMessage());
                        }else{
                            ResultEvents.postError("LOAD_MORE_BLOOD_SUGAR_RECORD",responseData.getMessage());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    if(page == 0){
                        ResultEvents.postServerBusyError("GET_BLOOD_SUGAR_RECORD");
                    }else{
                        ResultEvents.postServerBusyError("LOAD_MORE_BLOOD_SUGAR_RECORD");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                if(page == 0){
                    ResultEvents.postTimeoutError("GET_BLOOD_SUGAR_RECORD");
                }else{
                    ResultEvents.postTimeoutError("LOAD_MORE_BLOOD_SUGAR_RECORD");
                }
            }
        });
    }

    /**
     * 添加血糖记录
     */
    public void addBloodSugarRecord(BloodSugarRecord bloodSugarRecord){
        // Posts the server's copy of the new record with sugarId taken from its _id. Rejections
        // forward the server message, and transport failure posts a timeout.
        Call<ResponseData> call = RetrofitUtil.getInstance().addBloodSugar(bloodSugarRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        BloodSugarRecord bloodSugarRecord = new BloodSugarRecord();
                        BeanUtil.populateFromMap((Map<String,Object>) responseData.getEntity(),bloodSugarRecord);

                        bloodSugarRecord.setSugarId(bloodSugarRecord.get_id());

                        ResultEvents.postSuccessWithResult("ADD_BLOOD_SUGAR_RECORD",bloodSugarRecord);
                    }else{
                        ResultEvents.postError("ADD_BLOOD_SUGAR_RECORD",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("ADD_BLOOD_SUGAR_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("ADD_BLOOD_SUGAR_RECORD");
            }
        });
    }

    /**
     * 修改血糖记录
     */
    public void modifyBloodSugarRecord(final BloodSugarRecord bloodSugarRecord){
        // The parameter is shadowed inside the callback, so MODIFY_BLOOD_SUGAR_RECORD carries the
        // server's version of the record.
        Call<ResponseData> call = RetrofitUtil.getInstance().updateBloodSugar(bloodSugarRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        BloodSugarRecord bloodSugarRecord = new BloodSugarRecord();
                        BeanUtil.populateFromMap((Map<String,Object>) responseData.getEntity(),bloodSugarRecord);
                        bloodSugarRecord.setSugarId(bloodSugarRecord.get_id());

                        ResultEvents.postSuccessWithResult("MODIFY_BLOOD_SUGAR_RECORD",bloodSugarRecord);
                    }else{
                        ResultEvents.postError("MODIFY_BLOOD_SUGAR_RECORD",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("MODIFY_BLOOD_SUGAR_RECORD");
                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("MODIFY_BLOOD_SUGAR_RECORD");
            }
        });
    }

    /**
     * 删除血糖记录
     */
    public void deleteBloodSugarRecord(final String bloodSugarRecordId){
        // Echoes the id that was passed in as the event result on success. The same three failure
        // kinds as the other blood-sugar calls are reported under the delete key.
        Call<ResponseData> call = RetrofitUtil.getInstance().deleteBloodSugar(bloodSugarRecordId);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        ResultEvents.postSuccessWithResult("DELETE_BLOOD_SUGAR_RECORD",bloodSugarRecordId);
                    }else{
                        ResultEvents.postError("DELETE_BLOOD_SUGAR_RECORD",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("DELETE_BLOOD_SUGAR_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("DELETE_BLOOD_SUGAR_RECORD");
            }
        });
    }


    //血脂相关

    /**
     * 获取血脂记录
     *
     */
    public void getLipidRecords(){
        // Loads all lipid records in one response, grouped by category, and posts them as a map
        // from category key to typed list.
        Call<ResponseData> call = RetrofitUtil.getInstance().getLipidRecords();

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        // The entity map holds four lists under TG, TC, HDL and LDL. All four must
                        // be present, because a missing key makes its loop throw and the whole
                        // load is reported as server busy.
                        Map<String,Object> dataMap = (Map<String,Object>) responseData.getEntity();

                        // LinkedHashMap keeps insertion order, so iterating the result always
                        // gives the categories in the order TG, TC, HDL, LDL.
                        Map<String,List<LipidRecord>> lipidRecordMap = new LinkedHashMap<String,List<LipidRecord>>();

                        //甘油三酯
                        List<LipidRecord> glycerideList = new ArrayList<LipidRecord>();

                        for(Map<String,Object> map:(List<Map<String,Object>>)dataMap.get("TG")){
                            LipidRecord lipidRecord = new LipidRecord();
                            BeanUtil.populateFromMap(map,lipidRecord);

                            // Each record copies _id into fatId, which the add and modify paths
                            // also do.
                            lipidRecord.setFatId(lipidRecord.get_id());

                            glycerideList.add(lipidRecord);
                        }

                        lipidRecordMap.put("TG",glycerideList);

                        //总胆固醇
                        List<LipidRecord> totalCholesterolList = new ArrayList<LipidRecord>();

                        for(Map<String,Object> map:(List<Map<String,Object>>)dataMap.get("TC")){
                            LipidRecord lipidRecord = new LipidRecord();
                            BeanUtil.populateFromMap(map,lipidRecord);

                            lipidRecord.setFatId(lipidRecord.get_id());

                            totalCholesterolList.add(lipidRecord);
                        }

                        lipidRecordMap.put("TC",totalCholesterolList);

                        //高密度脂蛋白
                        List<LipidRecord> highDensityList = new ArrayList<LipidRecord>();

                        for(Map<String,Object> map:(List<Map<String,Object>>)dataMap.get("HDL")){
                            LipidRecord lipidRecord = new LipidRecord();
                            BeanUtil.populateFromMap(map,lipidRecord);

                            lipidRecord.setFatId(lipidRecord.get_id());

                            highDensityList.add(lipidRecord);
                        }

                        lipidRecordMap.put("HDL",highDensityList);

                        //低密度脂蛋白
                        List<LipidRecord> lowDensityList = new ArrayList<LipidRecord>();

                        for(Map<String,Object> map:(List<Map<String,Object>>)dataMap.get("LDL")){
                            LipidRecord lipidRecord = new LipidRecord();
                            BeanUtil.populateFromMap(map,lipidRecord);

                            lipidRecord.setFatId(lipidRecord.get_id());

                            lowDensityList.add(lipidRecord);
                        }

                        lipidRecordMap.put("LDL",lowDensityList);


                        // The map is posted even when some lists are empty; every category key is
                        // always present on success.
                        ResultEvents.postSuccessWithResult("GET_LIPID_RECORD",lipidRecordMap);
                    }else{
                        ResultEvents.postError("GET_LIPID_RECORD",responseData.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("GET_LIPID_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("GET_LIPID_RECORD");
            }
        });
    }

    /**
     * 添加血脂记录
     */
    public void addLipidRecord(LipidRecord lipidRecord){
        // Posts the server's copy of the added record, rebuilt from the entity, with fatId set
        // from _id.
        Call<ResponseData> call = RetrofitUtil.getInstance().addLipid(lipidRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        LipidRecord lipidRecord = new LipidRecord();
                        BeanUtil.populateFromMap((Map<String,Object>) responseData.getEntity(),lipidRecord);

                        lipidRecord.setFatId(lipidRecord.get_id());

                        ResultEvents.postSuccessWithResult("ADD_LIPID_RECORD",lipidRecord);
                    }else{
                        ResultEvents.postError("ADD_LIPID_RECORD",responseData.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("ADD_LIPID_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("ADD_LIPID_RECORD");
            }
        });
    }

    /**
     * 修改血脂记录
     */
    public void modifyLipidRecord(LipidRecord lipidRecord){
        // The callback builds its own LipidRecord, so the event reflects the server's stored
        // values, not the edited object.
        Call<ResponseData> call = RetrofitUtil.getInstance().updateLipid(lipidRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        LipidRecord lipidRecord = new LipidRecord();
                        BeanUtil.populateFromMap((Map<String,Object>) responseData.getEntity(),lipidRecord);

                        lipidRecord.setFatId(lipidRecord.get_id());

                        ResultEvents.postSuccessWithResult("MODIFY_LIPID_RECORD",lipidRecord);
                    }else{
                        ResultEvents.postError("MODIFY_LIPID_RECORD",responseData.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("MODIFY_LIPID_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("MODIFY_LIPID_RECORD");
            }
        });
    }

    /**
     * 删除血脂记录
     */
    public void deleteLipidRecord(final LipidRecord lipidRecord){
        // Sends only the record's _id, but on success posts the whole record object passed in. The
        // parameter is final because the callback reads it.
        Call<ResponseData> call = RetrofitUtil.getInstance().deleteFatRecord(lipidRecord.get_id());

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        ResultEvents.postSuccessWithResult("DELETE_LIPID_RECORD",lipidRecord);
                    }else{
                        ResultEvents.postError("DELETE_LIPID_RECORD",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("DELETE_LIPID_RECORD");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();

                ResultEvents.postTimeoutError("DELETE_LIPID_RECORD");
            }
        });
    }



    /**
     * 获取病患信息概览
     */
    public void getDiagnosisBase(HealthRecord healthRecord){

        // healthRecord serves twice: as the request argument and, inside the callback, to pick the
        // Treatment subtype.
        Call<ResponseData> call = RetrofitUtil.getInstance().getDiagnosisBase(healthRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        Treatment treatment = null;

                        // Typecode 1 selects an OutPatientTreatment. Any other value, including
                        // null, selects a HospitalizedTreatment.
                        if("1".equals(healthRecord.getTypecode())){
                            treatment = new OutPatientTreatment();
                        }else{
                            treatment = new HospitalizedTreatment();
                        }

                        // The entity is mapped into whichever subtype was chosen. Listeners
                        // receive it as a Treatment and must check the runtime type.
                        BeanUtil.populateFromMap((Map<String, Object>) responseData.getEntity(), treatment);

                        ResultEvents.postSuccessWithResult(
                                "GET_DIAGNOSIS_BASE",
                                treatment
                        );
                    }else{
                        LogUtils.logWarning(responseData.getMessage());

                        ResultEvents.postError("GET_DIAGNOSIS_BASE",responseData.getMessage());
                    }
                }catch (Exception e){
                    LogUtils.logThrowable(e);

                    ResultEvents.postServerBusyError("GET_DIAGNOSIS_BASE");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);

                ResultEvents.postTimeoutError("GET_DIAGNOSIS_BASE");
            }
        });
    }

    /**
     * 获取诊断费用
     */
    public void getDiagnosisCost(HealthRecord healthRecord){

        // The entity must be a list of maps, and each becomes a DiagnosisCost in order. Transport
        // failure posts a timeout without logging, unlike the exception path.
        Call<ResponseData> call = RetrofitUtil.getInstance().getDiagnosisCost(healthRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        List<Map<String,Object>> list = (List<Map<String,Object>>) responseData.getEntity();

                        List<DiagnosisCost> diagnosisCosts = new ArrayList<DiagnosisCost>();

                        for(Map<String,Object> map:list){
                            DiagnosisCost diagnosisCost = new DiagnosisCost();
                            BeanUtil.populateFromMap(map,diagnosisCost);

                            diagnosisCosts.add(diagnosisCost);
                        }

                        ResultEvents.postSuccessWithResult(
                                "GET_DIAGNOSIS_COST",
                                diagnosisCosts
                        );

                    }else{
                        ResultEvents.postError("GET_DIAGNOSIS_COST",responseData.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("GET_DIAGNOSIS_COST");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                ResultEvents.postTimeoutError("GET_DIAGNOSIS_COST");
            }
        });
    }

    /**
     * 获取诊断药品
     */
    public void getDiagnosisMedicine(HealthRecord healthRecord,final int page){

        // Paged like the record lists. Page 0 posts GET_DIAGNOSIS_MEDICINE and later pages post
        // LOAD_MORE_DIAGNOSIS_MEDICINE for success, rejection, parse failure and timeout.
        Call<ResponseData> call = RetrofitUtil.getInstance().getDiagnosisMedicine(healthRecord, page);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        List<Map<String,Object>> list = (List<Map<String,Object>>) responseData.getEntity();

                        List<DiagnosisMedicine> diagnosisMedicines = new ArrayList<DiagnosisMedicine>();
                        for(Map<String,Object> map:list){
                            DiagnosisMedicine diagnosisMedicine = new DiagnosisMedicine();
                            BeanUtil.populateFromMap(map,diagnosisMedicine);

                            diagnosisMedicines.add(diagnosisMedicine);
                        }

                        if(page == 0){
                            ResultEvents.postSuccessWithResult("GET_DIAGNOSIS_MEDICINE",diagnosisMedicines);
                        }else{
                            ResultEvents.postSuccessWithResult("LOAD_MORE_DIAGNOSIS_MEDICINE",diagnosisMedicines);
                        }
                    }else{
                        if(page == 0){
                            ResultEvents.postError("GET_DIAGNOSIS_MEDICINE",responseData.getMessage());
                        }else{
                            ResultEvents.postError("LOAD_MORE_DIAGNOSIS_MEDICINE",responseData.getMessage());
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    if(page == 0){
                        ResultEvents.postServerBusyError("GET_DIAGNOSIS_MEDICINE");
                    }else{
                        ResultEvents.postServerBusyError("LOAD_MORE_DIAGNOSIS_MEDICINE");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                if(page == 0){
                    ResultEvents.postTimeoutError("GET_DIAGNOSIS_MEDICINE");
                }else{
                    ResultEvents.postTimeoutError("LOAD_MORE_DIAGNOSIS_MEDICINE");
                }
            }
        });
    }

    /**
     * 获取诊断检查报告
     */
    public void getDiagnosisExamReport(HealthRecord healthRecord){

        Call<ResponseData> call = RetrofitUtil.getInstance().getExamReport(healthRecord);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        Map<String,Object> dataMap = (Map<String,Object>)responseData.getEntity();

                        // Only non-empty categories are put in the map, examination before
                        // observation. An empty result therefore posts an empty map, and present
                        // keys show which sections have data.
                        Map<String,List<Object>> examMap = new LinkedHashMap<String,List<Object>>();

                        // The lists are typed Object so both report kinds fit the same Map value
                        // type.
                        List<Object> examinationReports = new ArrayList<Object>();
                        List<Object> observationReports = new ArrayList<Object>();

                        // Both examination and observation must be present in the entity; a
                        // missing list makes the loop throw and the load reports server busy.
                        for(Map<String,Object> map:(List<Map<String,Object>>)dataMap.get("examination")){
                            ExaminationReport examinationReport = new ExaminationReport();
                            BeanUtil.populateFromMap(map,examinationReport);

                            examinationReports.add(examinationReport);
                        }

                        for(Map<String,Object> map:(List<Map<String,Object>>)dataMap.get("observation")){
                            ObservationReport observationReport = new ObservationReport();
                            BeanUtil.populateFromMap(map,observationReport);

                            observationReports.add(observationReport);
                        }

                        if(examinationReports.size() > 0){
                            examMap.put("examination",examinationReports);
                        }

                        if(observationReports.size() > 0){
                            examMap.put("observation",observationReports);
                        }

                        ResultEvents.postSuccessWithResult("GET_DIAGNOSIS_EXAM_REPORT",examMap);
                    }else{
                        ResultEvents.postError("GET_DIAGNOSIS_EXAM_REPORT",responseData.getMessage());
                    }
                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("GET_DIAGNOSIS_EXAM_REPORT");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                ResultEvents.postTimeoutError("GET_DIAGNOSIS_EXAM_REPORT");
            }
        });
    }

    /**
     * 扫描获取问卷
     */
    public void getQuestionnaire(String qrcode){
        // The scanned code is sent as is. The entity becomes a Questionnaire, and a rejection is
        // logged before GET_QUESTIONNAIRE is posted as an error.
        Call<ResponseData> call = RetrofitUtil.getInstance().getQuestionnaireDetail(qrcode);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        Questionnaire questionnaire = new Questionnaire();
                        BeanUtil.populateFromMap((Map<String, Object>) responseData.getEntity(), questionnaire);

                        ResultEvents.postSuccessWithResult(
                                "GET_QUESTIONNAIRE",
                                questionnaire
                        );
                    }else{
                        LogUtils.logWarning(responseData.getMessage());

                        ResultEvents.postError("GET_QUESTIONNAIRE",responseData.getMessage());
                    }
                }catch (Exception e){
                    LogUtils.logThrowable(e);

                    ResultEvents.postServerBusyError("GET_QUESTIONNAIRE");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);

                ResultEvents.postTimeoutError("GET_QUESTIONNAIRE");
            }
        });
    }

    /**
     * 提交问卷
     */
    public void submitQuestionnaire(Questionnaire questionnaire){
        // Only the success flag of the response is read. No payload is posted, and a transport
        // failure posts a timeout without logging.
        Call<ResponseData> call = RetrofitUtil.getInstance().submitQuestionnaire(questionnaire);

        call.enqueue(new Callback<ResponseData>() {

            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try {
                    ResponseData responseData = response.body();

                    if(responseData.isSuccess()){
                        ResultEvents.postSuccess("SUBMIT_QUESTIONNAIRE");
                    }else{
                        ResultEvents.postError("SUBMIT_QUESTIONNAIRE",responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();

                    ResultEvents.postServerBusyError("SUBMIT_QUESTIONNAIRE");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                ResultEvents.postTimeoutError("SUBMIT_QUESTIONNAIRE");
            }
        });
    }

    /**
     * 获取微信111号
     */
    public void getWeixinID(){
        // The entity map is copied into a Weixin object, which is posted under GET_WEIXIN_ID;
        // failures use the same key.
        RetrofitUtil.getInstance().getWeixinID()
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        Weixin weixin = new Weixin();

                        BeanUtil.populateFromMap((Map<String,Object>)responseData.getEntity(),weixin);
                        ResultEvents.postSuccessWithResult("GET_WEIXIN_ID",weixin);
                    }
                }, new ErrorSubscriber("GET_WEIXIN_ID"));
    }

    public void loadSignCountForCity(final String city){
        // Delegates with an empty user id. loadSignCount compares that id with the session user's
        // id before caching, and posts the event in either case.
        this.loadSignCount("",city);
    }

    /**
     * 按城市获取签约数，当前用户的countPlacing缓存到signCount中
     */
    public void loadSignCount(final String userId, final String city){
        // Fetches sign counts for a city, caches the current user's count per city, and posts the
        // raw result tagged with the city.
        RetrofitUtil.getInstance().getSignCount(userId, city)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Caches only when the request was for the session user. The countPlacing
                        // value is stored as a string under the city key in the user's signCount
                        // map, which is created if missing. Example: city X with countPlacing 12
                        // stores X mapped to "12" and keeps other cities' entries.
                        if(currentUser!=null && userId.equals(currentUser.getId())){
                            Map signCount=currentUser.getSignCount();
                            Map<String,Object> mapTemp=(Map<String,Object>)responseData.getEntity();
                            if(signCount==null){
                                signCount=new HashMap<String,Object>();
                            }

                            // An absent or empty countPlacing leaves the cache untouched.
                            // setSignCount runs only when a value is written, so a newly created
                            // map is otherwise dropped.
                            if(mapTemp.containsKey("countPlacing") && !TextUtils.isEmpty(mapTemp.get("countPlacing").toString())){
                                signCount.put(city,mapTemp.get("countPlacing").toString());
                                currentUser.setSignCount(signCount);
                            }

                        }
                        // The payload pairs the city with the raw entity, so a listener can tell
                        // apart answers for different cities requested close together.
                        Map<String, Object> data = new HashMap<>();
                        data.put("city", city);
                        data.put("data", responseData.getEntity());
                        ResultEvents.postSuccessWithResult("GET_SIGN_COUNT", data);
                    }
                }, new ErrorSubscriber("GET_SIGN_COUNT"));
    }

    /**
     * 信息完善
     */
    public void completeInfo(String person_id, String person_name){
        // Sends the identity number and name for verification. Success updates the session user
        // and may trigger follow-up requests.
        RetrofitUtil.getInstance().verifyIdentity(person_id, person_name)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The verified fields are mapped straight onto the session user, and then
                        // COMPLETE_INFO is posted with the raw entity before any follow-up call
                        // starts.
                        BeanUtil.populateFromMap((Map<String,Object>)responseData.getEntity(),currentUser);
                        ResultEvents.postSuccessWithResult("COMPLETE_INFO", responseData.getEntity());

                        //同步一下实名认证信息
                        syncUserSilently();
                        // The sign count is refreshed only for users already signed (isSign 1). It
                        // uses the city saved under SP_CITY_EN, or the fallback value when none is
                        // saved.
                        if(currentUser.getIsSign()==1) {//已经签约的才需要获取当前城市的签约数
                            String city = SharedPreferencesUtil.getInstance().getString("SP_CITY_EN", "FZ");
                            loadSignCount(currentUser.getId(),city);
                        }
                    }
                }, new ErrorSubscriber("COMPLETE_INFO"));
    }

    /**
     * 头像修改
     */
    public void uploadAvatar(String file){
        // The file argument is passed through unchanged to the upload request. currentUser must be
        // set for the success path.
        RetrofitUtil.getInstance().uploadAvatar(file)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // Only imageUrl from the response is applied to the session user. The key
                        // must be present, since toString is called on its value.
                        currentUser.setImageUrl(((Map<String,Object>)responseData.getEntity()).get("imageUrl").toString());
                        ResultEvents.postSuccess("UPLOAD_AVATAR");
                    }
                }, new ErrorSubscriber("UPLOAD_AVATAR"));
    }

    public void getServiceList(String id){
        // The entity must be a List of maps. Each becomes a SignService in order, and nothing is
        // cached.
        RetrofitUtil.getInstance().getServerInfo(id)
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<SignService> signServices = new ArrayList<>();
                        for(Map<String, Object> map:(List<Map<String,Object>>)responseData.getEntity()){
                            SignService service = new SignService();
                            BeanUtil.populateFromMap(map,service);
                            signServices.add(service);
                        }
                        ResultEvents.postSuccessWithResult("GET_SERVICE_LIST", signServices);
                    }
                }, new ErrorSubscriber("GET_SERVICE_LIST"));
    }

    /**
     * 根据服务code 获取相关详细数据
     */
    public void getServiceContent(String code){
        // The detail entity is also mapped into a SignService, so list items and their detail
        // share one type.
        Call<ResponseData> call=RetrofitUtil.getInstance().getServerDetail(code);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    ResponseData responseData=response.body();

                    if(responseData.isSuccess()){
                        SignService service=new SignService();//复用
                        BeanUtil.populateFromMap((Map<String,Object>)responseData.getEntity(),service);

                        ResultEvents.postSuccessWithResult("GET_SERVICE_CONTENT",service);
                    }else{
                        ResultEvents.postError("GET_SERVICE_CONTENT", responseData.getMessage());
                    }

                }catch (Exception e){
                    LogUtils.logThrowable(e);

                    ResultEvents.postServerBusyError("GET_SERVICE_CONTENT");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);

                ResultEvents.postTimeoutError("GET_SERVICE_CONTENT");
            }
        });
    }

    public void getFollowupInfo(String name,String idCard,String cityCode){
        // Name, identity number and city code are forwarded unchanged. The result is a mixed list
        // of MultiData wrappers.
        Call<ResponseData> call=RetrofitUtil.getInstance().findFollowUpInfo(name, idCard, cityCode);

        call.enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    ResponseData responseData=response.body();

                    if(responseData.isSuccess()){
                        ArrayList mInfos=new ArrayList<>();
                        // A null entity skips parsing, and an empty list is posted as success.
                        Map<String,Object> jsonArray= (Map<String, Object>) responseData.getEntity();
                        if(jsonArray!=null) {
                            // Each map under mbxx becomes a Followup wrapped in a MultiData whose
                            // type comes from the record's own getMxbzl value.
                            for (Map<String,Object> map:(List<Map<String,Object>>)jsonArray.get("mbxx")) {
                                Followup f = new Followup();
                                MultiData followup = new MultiData();
                                BeanUtil.populateFromMap(map,f);
                                followup.setData(f, f.getMxbzl());
                                mInfos.add(followup);
                            }

                            //孕妇随访信息
                            if(!jsonArray.get("yfsfxx").equals("")){
                                Map<String,Object> map=(Map<String,Object>)jsonArray.get("yfsfxx");
                                FollowupPregnantInfo f = new FollowupPregnantInfo();
                                MultiData mp = new MultiData();
                                BeanUtil.populateFromMap(map,f);
                                mp.setData(f,"8");
                                mInfos.add(mp);
                            }

                            // Sorts by MultiData's natural ordering and then reverses, giving the
                            // opposite of that order. MultiData must be Comparable, or the sort
                            // throws and the load is reported as server busy.
                            Collections.sort(mInfos);  //排序
                            Collections.reverse(mInfos);
                        }
                        ResultEvents.postSuccessWithResult("GET_FOLLOWUP_INFO",mInfos);
                    }else{
                        ResultEvents.postError("GET_FOLLOWUP_INFO", responseData.getMessage());
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ResultEvents.postServerBusyError("GET_FOLLOWUP_INFO");

                }

            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                t.printStackTrace();
                ResultEvents.postTimeoutError("GET_FOLLOWUP_INFO");
            }


        });
    }


    /**
     * The nested class, and with it the instance, is initialised on the first getInstance call.
     * Class initialisation then guarantees a single construction without explicit locking.
     */
    private static class SingletonHolder {
        private static final MineModel instance = new MineModel();
    }

}
