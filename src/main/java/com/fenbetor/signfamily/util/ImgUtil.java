/*
 * Shows avatars and pictures in ImageViews. Every public method ends in one of two paths: setting
 * a drawable directly, or a Glide request that uses the same drawable as placeholder and error
 * image. The two private sex helpers pick the drawable, so doctor and user avatars share the rule
 * that only "2" means female. Because Glide loads asynchronously, the image can appear after the
 * method has returned.
 */
package com.fenbetor.signfamily.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenbetor.library.transform.CircleCropTransform;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.DoctorInfo;
import com.fenbetor.signfamily.entity.Friend;
import com.fenbetor.signfamily.entity.LoginUser;

/**
 * 头像和图片加载（Glide）；没有图片地址或加载失败时显示按性别区分的默认头像。性别 "2" 为女，其余为男。
 */
public class ImgUtil {

    /**
     * 医生头像
     */
    public static void loadDoctorAvatar(Context context, ImageView imageView, DoctorInfo doctorInfo) {
        // doctorInfo must not be null, since its URL and sex are read straight away.
        loadImage(context, imageView, doctorInfo.getImageUrl(), doctorAvatarRes(doctorInfo.getSex()));
    }

    /**
     * 好友（医生）头像
     */
    public static void loadFriendAvatar(Context context, ImageView imageView, Friend friend) {
        loadImage(context, imageView, friend.getImageUrl(), doctorAvatarRes(friend.getSex()));
    }

    /**
     * 按性别显示医生默认头像
     */
    public static void loadDoctorAvatarBySex(Context context, ImageView imageView, String sex) {
        // Sets only the drawable; no request is made.
        imageView.setImageResource(doctorAvatarRes(sex));
    }

    /**
     * 按性别显示宝宝默认头像
     */
    public static void loadBabyAvatarBySex(Context context, ImageView imageView, String sex) {
        // Null or any value other than "2" gives the boy icon.
        imageView.setImageResource("2".equals(sex) ? R.drawable.icon_baby_girl : R.drawable.icon_baby_boy);
    }

    /**
     * 用户头像
     */
    public static void loadUserAvatar(Context context, ImageView imageView, LoginUser user) {
        loadImage(context, imageView, user.getImageUrl(), userAvatarRes(user.getSex()));
    }

    /**
     * 用户头像，裁成圆形
     */
    public static void loadUserAvatarTransformed(Context context, ImageView imageView, LoginUser user) {
        // The default is worked out first so it can serve as the direct image, the placeholder and
        // the error image.
        int defaultRes = userAvatarRes(user.getSex());
        if (TextUtils.isEmpty(user.getImageUrl())) {
            imageView.setImageResource(defaultRes);
            return;
        }
        // Same as loadImage, but the loaded bitmap goes through CircleCropTransform before it is
        // shown.
        Glide.with(context)
                .load(user.getImageUrl())
                .placeholder(defaultRes)
                .error(defaultRes)
                .bitmapTransform(new CircleCropTransform(context))
                .into(imageView);
    }

    /**
     * 当前登录用户的头像
     */
    public static void loadCurrentUserAvatar(Context context, ImageView imageView) {
        // Relies on MainController having a current user; loadUserAvatar reads its fields without
        // a null check.
        loadUserAvatar(context, imageView, MainController.getInstance().getCurrentUser());
    }

    /**
     * 药店图片
     */
    public static void loadPharmacyImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url, R.drawable.icon_pharmacy_default);
    }

    private static void loadImage(Context context, ImageView imageView, String url, int defaultRes) {
        // A null or empty URL skips Glide and shows the default at once.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        // The placeholder is shown while loading and the error image if the load fails, so the
        // view is never left empty.
        Glide.with(context)
                .load(url)
                .placeholder(defaultRes)
                .error(defaultRes)
                .into(imageView);
    }

    private static int doctorAvatarRes(String sex) {
        // "2" is female; null, "1" or any other value gives the male avatar.
        return "2".equals(sex) ? R.drawable.icon_doctor_female_avatar : R.drawable.icon_doctor_male_avatar;
    }

    private static int userAvatarRes(String sex) {
        return "2".equals(sex) ? R.drawable.icon_user_female_avatar : R.drawable.icon_user_male_avatar;
    }
}
