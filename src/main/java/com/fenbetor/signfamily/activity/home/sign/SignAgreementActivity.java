/*
 * Shows a fixed signing agreement as text in one TextView. onCreate sets the layout and binds
 * mIvContent through ButterKnife. It then calls initData and releaseActivity, and releaseActivity
 * builds the full agreement text and puts it into that view. Binding has to happen before
 * releaseActivity, which dereferences mIvContent.
 */
package com.fenbetor.signfamily.activity.home.sign;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;

/**
 * 签约协议.
 */
public class SignAgreementActivity extends BaseActivity {
  /**
   * Stays null until ButterKnife.bind runs; the binding looks it up by iv_content and casts it to
   * TextView.
   */
  @BindView(R.id.iv_content)
  TextView mIvContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Must come before bind, because binding searches this layout for iv_content.
    setContentView(R.layout.activity_sign_agreement);
    // Fills mIvContent; if this call moved below releaseActivity, setText would hit a null field.
    ButterKnife.bind(this);
    initData();
    releaseActivity();
  }

  /**
   * Builds the agreement in one StringBuilder and sets it with a single setText. The agreement
   * names party A (the signing resident) and party B (the community health service centre). It
   * then has five articles: a one-year term, rights, obligations, thirteen numbered service items,
   * and the conditions for changing or ending the agreement. A single "\n" ends a paragraph and a
   * double "\n" separates articles. Consecutive appends with no "\n" between them are one sentence
   * broken across source lines, so they join on one line when displayed. The text ends with one
   * trailing newline.
   */
  public void releaseActivity() {
    // Replaces any earlier text on each call, so calling it again just redraws the same agreement.
    mIvContent.setText(new StringBuilder()
        .append("甲方：签约居民")
        .append("\n")
        .append("乙方：社区卫生服务中心")
        .append("\n")
        .append("\n")
        .append("为提高本社区居民健康管理水平，推行社区卫生服务契约化，甲乙双方本着平等、尊重和自愿的原则，签订")
        .append("此协议，并承诺共同遵守相关内容。")
        .append("\n")
        .append("\n")
        .append("第一条\t协议期限")
        .append("\n")
        .append("本协议自签约日起一年期限。")
        .append("\n")
        .append("\n")
        .append("第二条 协议双方权利")
        .append("\n")
        .append("1. 甲方享有对自身家庭成员健康信息的知情权。")
        .append("\n")
        .append("2. 甲方如因行动不便并有医疗卫生需求的家庭成员，可告知乙方；乙方家庭医生签约团队根据甲方实际情况")
        .append("适时提供上门健康咨询和服务。")
        .append("\n")
        .append("3. 乙方根据实际工作情况确定服务时间和服务方式。")
        .append("\n")
        .append("\n")
        .append("第三条 协议双方义务")
        .append("\n")
        .append("1. 甲方应属本辖区居民，且给乙方提供真实准确的个人和家庭成员基本资料和健康信息，并配合乙方开展相")
        .append("关医疗卫生服务。")
        .append("\n")
        .append("2. 甲方同意授权服务平台实时推送甲方的就诊动态信息至乙方家庭医生签约团队。")
        .append("\n")
        .append("3. 乙方对甲方的个人信息具有隐私保护义务。")
        .append("\n")
        .append("\n")
        .append("第四条 签约内容")
        .append("\n")
        .append("1  免费健康咨询和健康教育 乙方免费为甲方家庭提供有关健康状况、疾病治疗、心理压力等健康咨询，提")
        .append("供个性化健康处方的方式，为甲方家庭成员提供个性化保健方案、就医建议")
        .append("\n")
        .append("2  免费提供一般检查 乙方免费为甲方家庭成员提供依靠检查仪器直接测定结果的身高、体重、血压、脉搏、")
        .append("视力等一般检查服务项目。部分直接测定结果的检查项目可推行“自助体检”")
        .append("\n")
        .append("3  提供基本诊疗服务 依甲方需要，乙方提供全科医生接诊，社区常用的一般辅助检查服务，临床常用药物治")
        .append("疗、基本器械辅助治疗、人工辅助治疗、病愈后随访等服务。服务项目按照物价和医保核定的标准收取")
        .append("\n")
        .append("4  免费提供预约服务 甲方家庭成员需要到大医院（中心对口帮扶医院）门诊就诊和住院治疗时，可委托乙方")
        .append("代为预约。乙方公布和留置签约全科医生联系方式，甲方因危、急、重症和其他重大疾病住院治疗时，可")
        .append("联系签约全科医生与相关医院主治医生对接，介绍前期健康管理情况，提供后续康复方案")
        .append("\n")
        .append("5  提供上门服务 甲方家庭成员有年老体弱、产后恢复、肢体残疾、精神异常等不便到社区中心就诊时，可")
        .append("预约全科医生提供上门健康检查、送药品、健康咨询等基本医疗服务")
        .append("\n")
        .append("6  健康档案管理 乙方负责为甲方家庭建立和管理居民健康档案（包括电子健康档案），甲方必须提供全部")
        .append("家庭成员真实有效的健康档案涉及到的有关信息。乙方负责保密健康档案涉及到的有关隐私性信息。")
        .append("\n")
        .append("7  家庭健康教育 乙方通过上门家访、预约接诊、电话访谈等方式，为甲方开展个性化的家庭健康教育，针对")
        .append("家庭成员健康危险因素评估，对居民的生活方式、饮食方式、运动锻炼等开具健康教育处方。要求每半年")
        .append("至少1次")
        .append("\n")
        .append("8  儿童健康管理 为甲方家庭0-6岁儿童提供健康管理服务，包括新生儿家庭访视、新生儿满月健康管理、")
        .append("婴幼儿健康管理、学龄前儿童健康管理等。提供预防接种系统管理、预约提醒、逾期督促服务")
        .append("\n")
        .append("9  孕产妇健康管理 若甲方家庭有孕产妇，乙方依据《孕产妇健康管理服务规范》规定开展签约家庭孕产妇健")
        .append("康服务管理，包括孕早、中、晚期健康管理和产后访视、和产后42天健康检查等")
        .append("\n")
        .append("10  老年人健康管理 乙方依据《老年人健康管理服务规范》规定，为甲方家庭65岁及以上的老年人每年提")
        .append("供1次以上的健康管理服务，包括生活方式与健康状况评估、体格检查、辅助检查、健康指导等")
        .append("\n")
        .append("11  慢性病健康管理 开展高血压和2型糖尿病等慢性病患者健康管理服务，包括签约家庭高血压和或2型糖尿")
        .append("病患者的筛查、健康体检、随访评估和分类干预等")
        .append("\n")
        .append("12  重性精神疾病管理 若甲方家庭有重性精神疾病患者的，依据《重性精神疾病患者管理服务规范》规定，")
        .append("乙方与有关部门加强联系，做好患者信息管理、随访评估、药物管理等")
        .append("\n")
        .append("13  中医药健康管理 依据《中医药健康管理服务技术规范》发挥中医特色，乙方对65岁以上老年人进行中医")
        .append("体质信息采集，并根据结果给出个性化的诊疗建议，包括体质特性、体质易发疾病以及养生保健等内容。")
        .append("对0-36个月儿童的家长进行儿童中医药健康指导")
        .append("\n")
        .append("\n")
        .append("第五条 协议的变更、解除")
        .append("\n")
        .append("有以下情形之一的，甲乙双方可以变更或者解除本协议：")
        .append("\n")
        .append("1. 甲方居住地点发生变化，但仍居住在本辖区。")
        .append("\n")
        .append("2. 协议订立时乙方的责任医生调离本工作岗位，乙方可以为甲方提供可选择的其他家庭医生。")
        .append("\n")
        .append("3. 甲方拒绝为乙方提供家庭成员基本健康信息，不配合乙方开展服务。")
        .append("\n")
        .toString()
    );
  }

  public void initData() {}
}
