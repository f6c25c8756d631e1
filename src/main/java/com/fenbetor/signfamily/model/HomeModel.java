/*
 * Wraps the app's home-screen network requests and reports each outcome as an event on
 * ResultEvents under a string tag, rather than returning a value. Requests go through RetrofitUtil
 * in one of two styles: a Retrofit Call enqueued with a Callback, or an Rx observable subscribed
 * on the io scheduler with a ResponseSubscriber for success and an ErrorSubscriber built with the
 * same tag. Success handlers cast the response entity to a Map or a List of Maps and copy each map
 * into a typed entity with BeanUtil.populateFromMap before posting it. Callers start a request and
 * then wait for the matching tag; no state is shared between requests beyond the single instance.
 */
package com.fenbetor.signfamily.model;

import com.fenbetor.library.subscriber.ErrorSubscriber;
import com.fenbetor.library.subscriber.ResponseSubscriber;
import com.fenbetor.library.entity.ResponseData;
import com.fenbetor.library.util.ResultEvents;
import com.fenbetor.library.util.LogUtils;
import com.fenbetor.signfamily.entity.Baby;
import com.fenbetor.signfamily.entity.BabyBespeak;
import com.fenbetor.signfamily.entity.BabyHospital;
import com.fenbetor.signfamily.entity.BabyTime;
import com.fenbetor.signfamily.entity.CommonDrug;
import com.fenbetor.signfamily.entity.PhysicalGuide;
import com.fenbetor.signfamily.entity.PhysicalType;
import com.fenbetor.signfamily.entity.PrepaidGold;
import com.fenbetor.signfamily.entity.Questionnaire;
import com.fenbetor.signfamily.entity.QuestionnaireResult;
import com.fenbetor.signfamily.entity.SpecialDrug;
import com.fenbetor.signfamily.entity.Vaccination.VaccinationRecordItem;
import com.fenbetor.signfamily.entity.YbPaymentInfo;
import com.fenbetor.signfamily.entity.prenatalcare.PregnantInfo;
import com.fenbetor.signfamily.entity.prenatalcare.PrenatalCareRecord;
import com.fenbetor.signfamily.retrofit.RetrofitUtil;
import com.fenbetor.signfamily.util.BeanUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.schedulers.Schedulers;

/**
 * Holds no fields, so every method can be called repeatedly or concurrently; each call's result is
 * told apart only by its event tag and payload.
 */
public class HomeModel {

    /**
     * The instance is created when SingletonHolder is first touched here, and the JVM initializes
     * that class once, so concurrent first callers still get the same object.
     */
    public static HomeModel getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * Private so the holder's instance is the only one; callers must go through getInstance.
     */
    private HomeModel(){}

    private static class SingletonHolder{
        private static final HomeModel instance=new HomeModel();
    }

    /*********************************************************问卷调查相关*************************************************************/

    //获取问卷调查的结果
    public void getQuestionnaireResult(String id){
        // A non-2xx reply can leave body() null; isSuccess() then throws, and the catch below
        // turns that into a server-busy event, as it does a failed cast of the entity.
        RetrofitUtil.getInstance().getQuestionnairePatientAnswer(id).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    ResponseData responseData=response.body();
                    if(responseData.isSuccess()){
                        LogUtils.logObject("getQuestionnaireResult=="+responseData.getEntity());
                        // The entity is expected to be a single JSON object here, not a list, so
                        // exactly one QuestionnaireResult is posted.
                        Map data= (Map) responseData.getEntity();
                        QuestionnaireResult questionnaireResult=new QuestionnaireResult();
                        BeanUtil.populateFromMap(data,questionnaireResult);
                        ResultEvents.postSuccessWithResult("GET_QUESTIONNAIRE_RESULT",questionnaireResult);
                    }else{
                        LogUtils.logWarning(responseData.getMessage());
                        // The server answered but flagged failure, so its own message is passed to
                        // listeners instead of a generic error.
                        ResultEvents.postError("GET_QUESTIONNAIRE_RESULT",responseData.getMessage());
                    }
                }catch (Exception e){
                    LogUtils.logThrowable(e);
                    ResultEvents.postServerBusyError("GET_QUESTIONNAIRE_RESULT");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);
                // Any transport failure, whether no connection, a refused socket or a real
                // timeout, is reported to listeners as a timeout.
                ResultEvents.postTimeoutError("GET_QUESTIONNAIRE_RESULT");
            }
        });
    }

    //获取问卷调查
    public void getQuestionnaires(){
        // Same flow as getQuestionnaireResult, but the entity is a list; an empty list still posts
        // success with an empty result.
        RetrofitUtil.getInstance().getQuestionnaires().enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    ResponseData responseData=response.body();
                    if(responseData.isSuccess()){
                        LogUtils.logObject("getQuestionnaires=="+responseData.getEntity());
                        List<Map> dataList= (List<Map>) responseData.getEntity();
                        List<Questionnaire> questionnaireList=new ArrayList<>();
                        // Each map becomes one Questionnaire in the server's order, so list
                        // positions match the response.
                        for(Map data:dataList){
                            Questionnaire questionnaire=new Questionnaire();
                            BeanUtil.populateFromMap(data,questionnaire);
                            questionnaireList.add(questionnaire);
                        }
                        ResultEvents.postSuccessWithResult("GET_QUESTIONNAIRES",questionnaireList);
                    }else{
                        LogUtils.logWarning(responseData.getMessage());
                        ResultEvents.postError("GET_QUESTIONNAIRES",responseData.getMessage());
                    }
                }catch (Exception e){
                    LogUtils.logThrowable(e);
                    ResultEvents.postServerBusyError("GET_QUESTIONNAIRES");
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);
                ResultEvents.postTimeoutError("GET_QUESTIONNAIRES");
            }
        });
    }

    /*********************************************************体质辨识相关***********************************************************/

    //获取预购金额
    public void getPrepaidGolds()
    {
        // Rx style: subscribeOn moves the request onto an IO thread, and no observeOn is applied
        // in this method, so the handlers below are not switched back to any other thread here.
        RetrofitUtil.getInstance().getPrepaidGolds().subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LogUtils.logObject("getPrepaidGolds==" + responseData.getEntity());
                        // Each map becomes one PrepaidGold in response order; the local name
                        // currentPrices holds those items.
                        List<Map> dataList = (List<Map>) responseData.getEntity();
                        List<PrepaidGold> currentPrices = new ArrayList<>();
                        for (Map data : dataList) {
                            PrepaidGold item = new PrepaidGold();
                            BeanUtil.populateFromMap(data, item);
                            currentPrices.add(item);
                        }
                        ResultEvents.postSuccessWithResult("GET_PREPAID_GOLDS", currentPrices);
                    }
                }, new ErrorSubscriber("GET_PREPAID_GOLDS"));
    }


    //获取体质辨识的结果
    public void getTCMConstitution() {
        // Builds one PhysicalType per guide entry by matching the guide's name against nine
        // constitution names and pulling that constitution's value from a separate score map.
        RetrofitUtil.getInstance().getTCMConstitution().subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>() {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<PhysicalType> currentPrices = new ArrayList<>();
                        List<PhysicalGuide> currentList= new ArrayList<>();
                        // The entity carries two parts: tzbs, a map keyed by per-type codes such
                        // as qyzfs, and tzbszd, a list of guide maps.
                        Map data = (Map) responseData.getEntity();

                        // An empty string under tzbszd means no guide entries and leads to posting
                        // an empty list; the key must be present, since equals is called on its
                        // value.
                        if (!data.get("tzbszd").equals("")) {
                            Map data1 = (Map) data.get("tzbs");
                            List<Map> nightMap = (List<Map>) data.get("tzbszd");
                            // Each guide map is copied into a PhysicalGuide, which is then
                            // attached to the PhysicalType built for it.
                            for (Map data2 : nightMap) {
                                PhysicalGuide item1 = new PhysicalGuide();
                                BeanUtil.populateFromMap(data2, item1);
                                currentList.add(item1);
                                PhysicalType item = new PhysicalType();
                                // These nine checks are not exclusive: if the name contains two
                                // constitution names the later check overwrites the earlier one,
                                // and if it contains none the PhysicalType is still added with
                                // only its defaults.
                                if (item1.getTzmc().contains("气郁质")) {
                                    item.setType("qyzfs");
                                    item.setName("气郁质");
                                    // The matched key must exist in tzbs, otherwise toString on
                                    // its null value throws. Example: a guide named 阴虚质 sets type
                                    // yxzfs and code from tzbs.get("yxzfs").toString().
                                    item.setCode(data1.get("qyzfs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("气虚质")) {
                                    item.setType("qxzfs");
                                    item.setName("气虚质");
                                    item.setCode(data1.get("qxzfs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("阳虚质")) {
                                    // The key here is yx0fs, which differs by one character from
                                    // the yxzfs key used for 阴虚质 below, keeping the two
                                    // constitutions apart.
                                    item.setType("yx0fs");
                                    item.setName("阳虚质");
                                    item.setCode(data1.get("yx0fs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("痰湿质")) {
                                    item.setType("txzfs");
                                    item.setName("痰湿质");
                                    item.setCode(data1.get("txzfs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("湿热质")) {
                                    item.setType("srzfs");
                                    item.setName("湿热质");
                                    item.setCode(data1.get("srzfs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("血瘀质")) {
                                    item.setType("xyzfs");
                                    item.setName("血瘀质");
                                    item.setCode(data1.get("xyzfs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("阴虚质")) {
                                    item.setType("yxzfs");
                                    item.setName("阴虚质");
                                    item.setCode(data1.get("yxzfs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("特秉质")) {
                                    item.setType("tbzfs");
                                    item.setName("特秉质");
                                    item.setCode(data1.get("tbzfs").toString());
                                    item.setGuide(item1);
                                }
                                if (item1.getTzmc().contains("平和质")) {
                                    item.setType("phzfs");
                                    item.setName("平和质");
                                    item.setCode(data1.get("phzfs").toString());
                                    item.setGuide(item1);
                                }
                                // Exactly one PhysicalType is added per guide entry, in guide
                                // order, whether or not a name matched.
                                currentPrices.add(item);
                            }
                        }
                        // Only the PhysicalType list is posted, and it is posted even when empty.
                        ResultEvents.postSuccessWithResult("GET_TCM_CONSTITUTION", currentPrices);
                    }
                }, new ErrorSubscriber("GET_TCM_CONSTITUTION"));
    }

    /*********************************************************儿童服务相关************************************************************/

    //获取已绑定的儿童
    public void getVaccineChildren(){
        // Each map in the entity list becomes one Baby in response order and is posted under
        // GET_VACCINE_CHILDREN.
        RetrofitUtil.getInstance().getVaccineChildren().subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LogUtils.logObject("getVaccineChildren=="+responseData.getEntity());
                        List<Map> dataList= (List<Map>) responseData.getEntity();
                        List<Baby> currentList=new ArrayList<>();
                        for(Map data:dataList){
                            Baby item=new Baby();
                            BeanUtil.populateFromMap(data,item);
                            currentList.add(item);
                        }
                        ResultEvents.postSuccessWithResult("GET_VACCINE_CHILDREN",currentList);
                    }
                },new ErrorSubscriber("GET_VACCINE_CHILDREN"));
    }

    //绑定儿童信息
    public void saveVaccineChildren(String xm,String xbm,String csrq,String sfzh){
        // The four arguments go to the server unchanged; on success only the tag is posted, and
        // the entity is logged, not returned.
        RetrofitUtil.getInstance().addVaccineChild(xm,xbm,csrq,sfzh).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LogUtils.logObject("saveVaccineChildren: "+responseData.getEntity());
                        ResultEvents.postSuccess("SAVE_VACCINE_CHILDREN");
                    }
                },new ErrorSubscriber("SAVE_VACCINE_CHILDREN"));
    }

    //解绑儿童信息
    public void removeVaccineChildren(String id){
        // The id is sent as given; success posts the tag with no payload, so listeners must
        // refresh the child list themselves.
        RetrofitUtil.getInstance().removeVaccineChild(id).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        LogUtils.logObject("removeVaccineChildren: "+responseData.getEntity());
                        ResultEvents.postSuccess("REMOVE_VACCINE_CHILDREN");
                    }
                },new ErrorSubscriber("REMOVE_VACCINE_CHILDREN"));
    }

    //获取疫苗接种医院列表
    public void getVaccineHospital(){
        // The tag differs from the method name, so listeners must subscribe to
        // BABY_VACCINE_APPOINTMENT_GET_HOSPITAL; each map becomes one BabyHospital.
        RetrofitUtil.getInstance().getVaccineHospital().subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<Map> dataList= (List<Map>) responseData.getEntity();
                        List<BabyHospital> collectList=new ArrayList<>();
                        for(Map data:dataList){
                            BabyHospital item=new BabyHospital();
                            BeanUtil.populateFromMap(data,item);
                            collectList.add(item);
                        }
                        ResultEvents.postSuccessWithResult("BABY_VACCINE_APPOINTMENT_GET_HOSPITAL",collectList);
                    }
                },new ErrorSubscriber("BABY_VACCINE_APPOINTMENT_GET_HOSPITAL"));
    }

    //根据医院id和预约日期 获得该医院可预约时间
    public void getVaccineAppointmentSource(String yyid,String yyrq){
        // The hospital id and date are forwarded unchanged; each returned map becomes one BabyTime
        // slot.
        RetrofitUtil.getInstance().getVaccineSchedule(yyid,yyrq).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<Map> dataList= (List<Map>) responseData.getEntity();
                        List<BabyTime> collectList=new ArrayList<>();
                        for(Map data:dataList){
                            BabyTime item=new BabyTime();
                            BeanUtil.populateFromMap(data,item);
                            collectList.add(item);
                        }
                        ResultEvents.postSuccessWithResult("BABY_VACCINE_APPOINTMENT_GET_SOURCE",collectList);
                    }
                },new ErrorSubscriber("BABY_VACCINE_APPOINTMENT_GET_SOURCE"));
    }

    //约苗
    public void addVaccineBespeak(String bindId,String yyid,String yysj,String sourceId,String remindType,String userName,String phone){
        // The seven arguments are forwarded in this order, which must match bookVaccine's
        // parameter order since all are Strings and a swap would not fail to compile.
        RetrofitUtil.getInstance().bookVaccine(bindId, yyid, yysj, sourceId, remindType, userName, phone).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        ResultEvents.postSuccess("BABY_VACCINE_APPOINTMENT_ADD_BESPEAK");
                    }
                },new ErrorSubscriber("BABY_VACCINE_APPOINTMENT_ADD_BESPEAK"));
    }

    //我的约苗列表
    public void getVaccineBespeakList(String bindId){
        // Each map in the entity becomes one BabyBespeak for the given bound child, in response
        // order.
        RetrofitUtil.getInstance().getVaccineBookings(bindId).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<Map> dataList= (List<Map>) responseData.getEntity();
                        List<BabyBespeak> collectList=new ArrayList<>();
                        for(Map data:dataList){
                            BabyBespeak item=new BabyBespeak();
                            BeanUtil.populateFromMap(data,item);
                            collectList.add(item);
                        }
                        ResultEvents.postSuccessWithResult("BABY_VACCINE_APPOINTMENT_GET_BESPEAK_LIST",collectList);
                    }
                },new ErrorSubscriber("BABY_VACCINE_APPOINTMENT_GET_BESPEAK_LIST"));
    }

    //取消某个约苗
    public void cancelVaccineBespeak(String yyid){
        // The yyid argument is passed to cancelVaccineBooking as the booking to cancel; success
        // posts the tag with no payload.
        RetrofitUtil.getInstance().cancelVaccineBooking(yyid).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        ResultEvents.postSuccess("BABY_VACCINE_APPOINTMENT_CANCEL_BESPEAK");
                    }
                },new ErrorSubscriber("BABY_VACCINE_APPOINTMENT_CANCEL_BESPEAK"));
    }

    //获取疫苗接种记录
    public void getVaccinationRecord(String bindId){
        // The history arrives as a nested document rather than a flat list, so the handler walks a
        // fixed path down to the entry list.
        RetrofitUtil.getInstance().getVaccineHistory(bindId).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {

                        LogUtils.logObject("getVaccinationRecord=="+responseData.getEntity());

                        LogUtils.logObject(responseData.getEntity());
                        Map map= (Map) responseData.getEntity();
                        // Path walked: ClinicalDocument, records, first element of record,
                        // component, section, code, then the entry list; any missing level throws
                        // on the next get.
                        map= (Map) map.get("ClinicalDocument");
                        map= (Map) map.get("records");
                        List list= (List) map.get("record");
                        // Only the first record is read; any further records are ignored, and an
                        // empty record list throws here.
                        map= (Map) list.get(0);
                        map= (Map) map.get("component");
                        map= (Map) map.get("section");
                        map= (Map) map.get("code");
                        list= (List) map.get("entry");
                        List<Map> dataList= list;
                        List<VaccinationRecordItem> currentList=new ArrayList<>();
                        // Each entry map becomes one VaccinationRecordItem in entry order.
                        for(Map data:dataList){
                            VaccinationRecordItem item=new VaccinationRecordItem();
                            BeanUtil.populateFromMap(data,item);
                            currentList.add(item);
                        }
                        ResultEvents.postSuccessWithResult("GET_VACCINE_HISTORY",currentList);
                    }
                },new ErrorSubscriber("GET_VACCINE_HISTORY"));
    }

    /*********************************************************产检相关***************************************************************/

    //获取孕妇产检信息
    public void getPregnantInfo(String name,String idCard,String telephone,String city){
        LogUtils.logObject("getPregnantInfo");
        // Uses Retrofit's Callback style; unlike the questionnaire methods, onResponse has no
        // try/catch, so a failed cast or a missing checkInfo list is not turned into an error
        // event.
        RetrofitUtil.getInstance().getPregnancyCheck(name,idCard,telephone,city).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                ResponseData responseData=response.body();
                // A null body, as on a non-2xx reply, is reported as server busy before isSuccess
                // is touched.
                if(responseData==null){
                    ResultEvents.postServerBusyError("GET_PREGNANT_INFO");
                    return;
                }
                if(responseData.isSuccess()){
                    LogUtils.logObject("getPregnantInfo=="+responseData.getEntity());
                    List<Map> dataList= (List<Map>) responseData.getEntity();
                    List<PregnantInfo> pregnantInfoList=new ArrayList<>();
                    for(Map data:dataList){
                        List<PrenatalCareRecord> records=new ArrayList<>();
                        // Each patient's checkInfo list must be present; its maps are converted
                        // into typed records before the patient itself.
                        for(Map record:(List<Map>)data.get("checkInfo")){
                            PrenatalCareRecord item=new PrenatalCareRecord();
                            BeanUtil.populateFromMap(record,item);
                            records.add(item);
                        }
                        PregnantInfo pregnantInfo=new PregnantInfo();
                        BeanUtil.populateFromMap(data,pregnantInfo);
                        // Set after populateFromMap so the typed record list replaces whatever raw
                        // value populating may have left in checkInfo.
                        pregnantInfo.setCheckInfo(records);
                        pregnantInfoList.add(pregnantInfo);
                    }
                    ResultEvents.postSuccessWithResult("GET_PREGNANT_INFO",pregnantInfoList);
                }else{
                    LogUtils.logWarning(responseData.getMessage());
                    ResultEvents.postError("GET_PREGNANT_INFO",responseData.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);
                ResultEvents.postTimeoutError("GET_PREGNANT_INFO");
            }
        });
    }

    /*********************************************************医保相关***************************************************************/

    //获取参保人员基本信息
    public void getYbBaseInfo(){
        LogUtils.logObject("getYbBaseInfo");
        RetrofitUtil.getInstance().getYbBaseInfo().enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                ResponseData responseData=response.body();
                if(responseData==null){
                    ResultEvents.postServerBusyError("GET_YB_BASE_INFO");
                    return;
                }
                if(responseData.isSuccess()){
                    LogUtils.logObject("getYbBaseInfo: "+responseData.getEntity());
                    // The entity is posted as received, without conversion into an entity class,
                    // so listeners must handle its raw shape.
                    ResultEvents.postSuccessWithResult("GET_YB_BASE_INFO",responseData.getEntity());
                }else{
                    LogUtils.logWarning(responseData.getMessage());
                    ResultEvents.postError("GET_YB_BASE_INFO",responseData.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);
                ResultEvents.postTimeoutError("GET_YB_BASE_INFO");
            }
        });
    }

    //分页获取医保消费记录,第1页为首次加载,其余为加载更多
    public void getYbPaymentInfo(String insurType,String type,final int page){
        LogUtils.logObject("getYbPaymentInfo");
        // page is final so the anonymous callback can read it after the request returns.
        RetrofitUtil.getInstance().getInsuranceBills(insurType, type, page).enqueue(new Callback<ResponseData>() {
            @Override
            public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                try{
                    ResponseData responseData=response.body();
                    if(responseData.isSuccess()){
                        LogUtils.logObject("getYbPaymentInfo: "+responseData.getEntity());
                        List<Map> dataList= (List<Map>) responseData.getEntity();
                        List<YbPaymentInfo> ybPaymentInfoList=new ArrayList<>();
                        for(Map data:dataList){
                            YbPaymentInfo ybPaymentInfo=new YbPaymentInfo();
                            BeanUtil.populateFromMap(data,ybPaymentInfo);
                            ybPaymentInfoList.add(ybPaymentInfo);
                        }
                        // Example: page 1 posts GET_YB_PAYMENT_INFO, while page 3, or 0 or a
                        // negative page, posts LOAD_MORE_YB_PAYMENT_INFO.
                        if(page==1){
                            ResultEvents.postSuccessWithResult("GET_YB_PAYMENT_INFO",ybPaymentInfoList);
                        }else{
                            ResultEvents.postSuccessWithResult("LOAD_MORE_YB_PAYMENT_INFO",ybPaymentInfoList);
                        }
                    }else{
                        LogUtils.logWarning(responseData.getMessage());
                        if(page==1){
                            ResultEvents.postError("GET_YB_PAYMENT_INFO",responseData.getMessage());
                        }else{
                            ResultEvents.postError("LOAD_MORE_YB_PAYMENT_INFO",responseData.getMessage());
                        }
                    }
                }catch (Exception e){
                    LogUtils.logThrowable(e);
                    if(page==1){
                        ResultEvents.postServerBusyError("GET_YB_PAYMENT_INFO");
                    }else{
                        ResultEvents.postServerBusyError("LOAD_MORE_YB_PAYMENT_INFO");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseData> call, Throwable t) {
                LogUtils.logThrowable(t);
                if(page==1){
                    ResultEvents.postTimeoutError("GET_YB_PAYMENT_INFO");
                }else{
                    ResultEvents.postTimeoutError("LOAD_MORE_YB_PAYMENT_INFO");
                }
            }
        });
    }

    /*********************************************************查药相关***************************************************************/

    //查询药品
    public void searchDrug(final String keyword,final String type,final int pageNumber){
        // keyword, type and pageNumber are final so the subscriber can echo them back in the
        // result.
        RetrofitUtil.getInstance().getDrugsInfo(keyword,type,pageNumber).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        List<Map> dataList= (List<Map>) responseData.getEntity();
                        List<Object> collectList=new ArrayList<>();
                        // Only the exact string 1 selects CommonDrug; any other type, including
                        // null, is treated as special and parsed into SpecialDrug.
                        if("1".equals(type)){//查询普通药品
                            for (Map data:dataList){
                                CommonDrug item =new CommonDrug();
                                BeanUtil.populateFromMap(data,item);
                                collectList.add(item);
                            }
                        }else{//查询特殊药品
                            for (Map data:dataList){
                                SpecialDrug item=new SpecialDrug();
                                BeanUtil.populateFromMap(data,item);
                                collectList.add(item);
                            }
                        }

                        // The posted map carries query, type and data so a listener can tell which
                        // search a result belongs to and which item class the data list holds.
                        Map result=new HashMap();
                        result.put("query",keyword);
                        result.put("type",type);
                        result.put("data",collectList);

                        if(pageNumber==1){
                            ResultEvents.postSuccessWithResult("SEARCH_DRUG",result);
                        }else{
                            // This tag contains a double underscore, and listeners must use it
                            // exactly as written.
                            ResultEvents.postSuccessWithResult("SEARCH__MORE_DRUG",result);
                        }
                    }
                },new ErrorSubscriber(pageNumber==1?"SEARCH_DRUG":"SEARCH__MORE_DRUG"));
    }

    /*********************************************************咨询关注相关***********************************************************/

    //查询是否关注医生
    public void isFriend(String GH){
        LogUtils.logObject("isFriend");
        // The GH argument is passed unchanged to checkFriend.
        RetrofitUtil.getInstance().checkFriend(GH).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The entity must be an Integer; it is unboxed and posted as an int status
                        // for the given GH.
                        ResultEvents.postSuccessWithResult("IS_FRIEND",((Integer)responseData.getEntity()).intValue());
                    }
                },new ErrorSubscriber("IS_FRIEND"));
    }

    //关注医生
    public void addFriend(String GH){
        LogUtils.logObject("addFriend");
        // Success posts ADD_FRIEND with no payload; listeners must call isFriend again to see the
        // new state.
        RetrofitUtil.getInstance().applyFriend(GH).subscribeOn(Schedulers.io())
                .subscribe(new ResponseSubscriber<ResponseData>(){
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        ResultEvents.postSuccess("ADD_FRIEND");
                    }
                },new ErrorSubscriber("ADD_FRIEND"));
    }

}
