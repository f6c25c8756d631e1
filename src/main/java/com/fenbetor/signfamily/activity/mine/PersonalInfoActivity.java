/*
 * Lets the signed-in user view and edit their profile: avatar, height and weight can be changed,
 * another screen handles the phone number, and the user can log out. Fields are shown from a copy
 * of the controller's current user. The height and weight pickers write into that copy and set
 * modified, and the save button sends the copy only when modified is set. Changing the avatar runs
 * as a chain of activity results: camera or gallery, then a square crop, then an upload. Save,
 * upload and logout finish later through onEvent.
 */
package com.fenbetor.signfamily.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.baoyz.actionsheet.ActionSheet;
import com.yalantis.ucrop.UCrop;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.PermissionUtils;
import com.fenbetor.signfamily.R;
import com.fenbetor.signfamily.activity.base.BaseActivity;
import com.fenbetor.signfamily.application.SignFamilyApplication;
import com.fenbetor.signfamily.controller.MainController;
import com.fenbetor.signfamily.entity.LoginUser;
import com.fenbetor.signfamily.util.BeanUtil;
import com.fenbetor.signfamily.util.ImgUtil;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

public class PersonalInfoActivity extends BaseActivity {

    @BindView( R.id.iv_avatar )
    ImageView mIvAvatar;    //头像
    @BindView( R.id.tv_name )
    TextView  mTvName;      //用户名
    @BindView( R.id.tv_sex )
    TextView  mTvSex;       //性别
    @BindView( R.id.tv_birth )
    TextView  mTvBirth;     //生日
    @BindView( R.id.tv_id_card )
    TextView  mTvIdCard;    //身份证号
    @BindView( R.id.tv_hospital )
    TextView  mTvHospital;  //所属医院
    @BindView( R.id.tv_height )
    TextView  mTvHeight;
    @BindView( R.id.tv_weight )
    TextView  mTvWeight;

    /**
     * Copy of the current user made in releaseActivity; the pickers change this object, not the
     * one held by MainController, and the save button passes it to modifyUserInfo.
     */
    private LoginUser user;

    /**
     * Created on first use by showHeightPicker or showWeightPicker and reused afterwards, so each
     * keeps its listener and styling across taps.
     */
    private NumberPicker heightPicker;
    private NumberPicker weightPicker;

    /**
     * Set only by a picker selection; it decides whether the save button sends the profile or just
     * closes the screen.
     */
    public boolean modified       = false;
    /**
     * Both URIs name the same file in the app's external files folder, named after the user. The
     * camera gets the FileProvider content URI, and the crop step uses the plain file URI of that
     * file.
     */
    public Uri     cameraOutputUri = null;
    public Uri     cropOutputUri  = null;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_personal_info );
        ButterKnife.bind( this );
        releaseActivity();
    }

    public void releaseActivity() {
        // Any exception here is only printed, so the fields not yet filled keep their layout text.
        try {
            ImgUtil.loadCurrentUserAvatar( this, mIvAvatar );
            user = new LoginUser();
            BeanUtil.copyProperties( MainController.getInstance().getCurrentUser(), user );
            File outFile = new File( SignFamilyApplication.getInstance().getExternalFilesDir( null ), user.getName() + ".jpg");
            // The authority must match a provider declared for the app, or getUriForFile throws
            // and the catch skips every text field below.
            cameraOutputUri = FileProvider.getUriForFile( SignFamilyApplication.getInstance(),
                    "com.fenbetor.signfamily.fileprovider", outFile );
            cropOutputUri = Uri.fromFile( outFile );
            mTvName.setText( user.getName() );
            // Only the sex code "2" selects the first label; any other value, including null or
            // empty, shows the second.
            mTvSex.setText( "2".equals( user.getSex() ) ? "女" : "男" );
            String birthDay = user.getBirthDay();
            if ( !TextUtils.isEmpty( birthDay ) ) {
                // Inserts dashes after the fourth and sixth characters, so "19900105" becomes
                // "1990-01-05". A value shorter than six characters throws, and the catch skips
                // the fields below.
                StringBuffer sb = new StringBuffer();
                sb.append( birthDay.substring( 0, 4 ) ).append( "-" )
                        .append( birthDay.substring( 4, 6 ) ).append( "-" )
                        .append( birthDay.substring( 6 ) );
                mTvBirth.setText( sb.toString() );
            }

            if ( !TextUtils.isEmpty( user.getIDcard() ) ) {
                // Shows getShowIDcard rather than the raw number; with no number stored, the field
                // keeps its layout text.
                mTvIdCard.setText( user.getShowIDcard() );
            }

            mTvHospital.setText( user.getOrgName() );

            // An empty height or weight shows the not-filled label; a stored value gets its unit
            // appended, so "172" shows as "172cm".
            if ( TextUtils.isEmpty( user.getHeight() ) ) {
                mTvHeight.setText( "未填写" );
            } else {
                mTvHeight.setText( user.getHeight() + "cm" );
            }
            if ( TextUtils.isEmpty( user.getWeight() ) ) {
                mTvWeight.setText( "未填写" );
            } else {
                mTvWeight.setText( user.getWeight() + "kg" );
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }

    @OnClick( {R.id.rl_avatar, R.id.ctv_titlebar_right, R.id.rl_height, R.id.rl_weight, R.id.rl_change_phone_number, R.id.btn_logout } )
    public void onClick( View v ) {
        switch ( v.getId() ) {
            case R.id.rl_avatar:
                // Index 0 of the sheet takes a photo and index 1 picks from the gallery;
                // cancelling or touching outside only dismisses it.
                ActionSheet.createBuilder( this, getSupportFragmentManager() ).setCancelButtonTitle( "取消" )
                        .setOtherButtonTitles( "拍照", "从相册选择" )
                        .setCancelableOnTouchOutside( true ).setListener( new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss( ActionSheet sheet, boolean isCancel ) {
                            }

                            @Override
                            public void onOtherButtonClick( ActionSheet sheet, int index ) {
                                switch ( index ) {
                                    case 0:
                                        // From Android 6.0 the camera permission is asked for at
                                        // run time. Older devices grant it at install, so the
                                        // camera opens directly.
                                        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                                            PermissionUtils.requestPermissions( PersonalInfoActivity.this,
                                                    new String[]{Manifest.permission.CAMERA}, new PermissionUtils.PermissionCallback() {
                                                        @Override
                                                        public void onGranted() {
                                                            openCamera();
                                                        }

                                                        @Override
                                                        public void onDenied() {
                                                        }
                                                    } );
                                        } else {
                                            openCamera();
                                        }
                                        break;
                                    case 1:
                                        // Single-photo gallery pick without the camera tile or
                                        // preview; the result arrives in onActivityResult under
                                        // request code 233.
                                        PhotoPicker.builder()
                                                .setPhotoCount( 1 )
                                                .setShowCamera( false )
                                                .setShowGif( true )
                                                .setPreviewEnabled( false )
                                                .start( PersonalInfoActivity.this, 233 );
                                        break;
                                }
                            }
                        } ).show();
                break;
            case R.id.rl_height:
                showHeightPicker();
                // Preselects 170 when no height is stored, otherwise the stored value;
                // Integer.valueOf expects a plain integer string such as "172".
                if ( TextUtils.isEmpty( user.getHeight() ) ) {
                    heightPicker.setSelectedItem( 170 );
                } else {
                    heightPicker.setSelectedItem( Integer.valueOf( user.getHeight() ) );
                }
                heightPicker.show();
                break;
            case R.id.rl_weight:
                showWeightPicker();
                // Same as height, with a default of 60; the chosen value reaches the label and
                // user through the listener set in showWeightPicker.
                if ( TextUtils.isEmpty( user.getWeight() ) ) {
                    weightPicker.setSelectedItem( 60 );
                } else {
                    weightPicker.setSelectedItem( Integer.valueOf( user.getWeight() ) );
                }
                weightPicker.show();

                break;
            case R.id.rl_change_phone_number:
                openActivity( ChangePhoneNumberActivity.class );
                break;
            case R.id.btn_logout:
                // Logout finishes asynchronously; the LOGOUT event in onEvent closes this screen.
                MainController.getInstance().logout();
                break;
            case R.id.ctv_titlebar_right:
                // With edits, the save result arrives later as MODIFY_INFO and the screen stays
                // open until then. Without edits nothing is sent, and the screen closes at once
                // with the same success toast.
                if ( modified ) {
                    showLoading();
                    MainController.getInstance().modifyUserInfo( user );
                } else {
                    showToast( "保存成功" );
                    this.finish();
                }
                break;
        }
    }

    public void openCamera() {
        // Asks the camera app to write the full photo to cameraOutputUri, with a URI read grant
        // added to the intent; the result returns under request code 10001.
        Intent intent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        intent.putExtra( MediaStore.EXTRA_OUTPUT, cameraOutputUri );
        intent.putExtra( "outputFormat", Bitmap.CompressFormat.JPEG.toString() );
        intent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
        intent.putExtra( "scale", true );
        startActivityForResult( intent, 10001 );
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Only successful results move the avatar chain on; a cancelled step ends it silently, and
        // a crop failure shows UCrop's error message.
        if ( resultCode == RESULT_OK ) {
            switch ( requestCode ) {
                case 10001://拍照
                    // The photo is already in the shared output file, so the crop reads and
                    // overwrites that same file as a 1:1 square at compression quality 20.
                    if ( cameraOutputUri != null ) {
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionQuality( 20 );
                        UCrop.of( cropOutputUri, cropOutputUri )
                                .withAspectRatio( 1, 1 )
                                .withOptions( options )
                                .start( this );
                    }
                    break;
                case 233://从相册选择
                    // The picker returns file paths, and the first one is the only one because the
                    // count was set to 1. It is turned into a file URI and cropped into the same
                    // output file as camera photos.
                    ArrayList< String > photos = data.getStringArrayListExtra( "SELECTED_PHOTOS" );
                    Uri inputUri = Uri.fromFile( new File( photos.get( 0 ) ) );
                    UCrop.Options options = new UCrop.Options();
                    options.setCompressionQuality( 20 );
                    UCrop.of( inputUri, cropOutputUri )
                            .withAspectRatio( 1, 1 )
                            .withOptions( options )
                            .start( this );
                    break;
                case UCrop.REQUEST_CROP://裁剪
                    // The cropped file's path is uploaded; UPLOAD_AVATAR in onEvent closes the
                    // loading dialog and refreshes the avatar.
                    Uri output = UCrop.getOutput( data );
                    showLoading();
                    MainController.getInstance().uploadAvatar( output.getPath() );
                    break;
            }
        } else if ( resultCode == UCrop.RESULT_ERROR ) {
            showToast( UCrop.getError( data ).getMessage() );
        }
    }

    public void showHeightPicker() {
        // Built once per activity: a red header with white texts and values 135 to 200 labelled
        // cm.
        if ( heightPicker == null ) {
            heightPicker = new NumberPicker( this );
            heightPicker.setTitleText( (CharSequence) "身高" );
            heightPicker.setTopBackgroundColor( getResources().getColor( R.color.bg_red ) );
            heightPicker.setTitleTextColor( getResources().getColor( R.color.white ) );
            heightPicker.setCancelTextColor( getResources().getColor( R.color.white ) );
            heightPicker.setSubmitTextColor( getResources().getColor( R.color.white ) );
            heightPicker.setOffset( 1 );
            heightPicker.setRange( 135, 200 );
            heightPicker.setLabel( "cm" );
            heightPicker.setAnimationStyle( R.style.AnimBottom );
            // A confirmed choice marks the profile modified and updates both the label and the
            // user copy; picking 175 shows "175cm" and stores "175".
            heightPicker.setOnOptionPickListener( new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked( int position, String value ) {
                    modified = true;
                    mTvHeight.setText( value + "cm" );
                    user.setHeight( value );
                }
            } );
        }
    }

    public void showWeightPicker() {
        if ( weightPicker == null ) {
            weightPicker = new NumberPicker( this );
            weightPicker.setTitleText( (CharSequence) "体重" );
            weightPicker.setTopBackgroundColor( getResources().getColor( R.color.bg_red ) );
            weightPicker.setTitleTextColor( getResources().getColor( R.color.white ) );
            weightPicker.setCancelTextColor( getResources().getColor( R.color.white ) );
            weightPicker.setSubmitTextColor( getResources().getColor( R.color.white ) );
            weightPicker.setOffset( 1 );
            weightPicker.setRange( 30, 200 );
            weightPicker.setLabel( "kg" );
            weightPicker.setAnimationStyle( R.style.AnimBottom );
            // Same effect as the height listener, for values 30 to 200 with kg as the unit shown.
            weightPicker.setOnOptionPickListener( new OptionPicker.OnOptionPickListener() {
                @Override
                public void onOptionPicked( int position, String value ) {
                    modified = true;
                    mTvWeight.setText( value + "kg" );
                    user.setWeight( value );
                }
            } );
        }
    }

    @Override
    public void onEvent( DataEvent event ) {
        // Codes not listed here are ignored by this screen.
        switch ( event.getEventCode() ) {
            case "MODIFY_INFO":
                dismissProgressDialog();
                // A failed save keeps the screen open with the event's error message, and modified
                // stays set so the next save sends again.
                if ( event.isSuccess() ) {
                    showToast( "保存成功" );
                    this.finish();
                } else {
                    showToast( event.getErrMessage() );
                }
                break;
            case "LOGOUT":
                this.finish();
                break;
            case "UPLOAD_AVATAR":
                dismissProgressDialog();
                if ( event.isSuccess() ) {
                    // Clearing the image first drops the old picture before the same loader
                    // fetches the new avatar.
                    mIvAvatar.setImageURI( null );
                    ImgUtil.loadCurrentUserAvatar( this, mIvAvatar );
                } else {
                    showToast( event.getErrMessage() );
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker still on screen so its window does not outlive the activity.
        if ( heightPicker != null && heightPicker.isShowing() ) {
            heightPicker.dismiss();
        }
        if ( weightPicker != null && weightPicker.isShowing() ) {
            weightPicker.dismiss();
        }
    }
}
