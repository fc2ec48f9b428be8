/*
 * Shares a GIF to social platforms in two ways. share builds an Umeng ShareAction for QQ, WeChat
 * or Sina, and ShareResultListener reports the outcome as a toast. The Weibo path loads the image
 * through Universal Image Loader, and ShareImageLoadListener then calls postStatusWithImage. That
 * method reads the file from the disk cache, builds a status request map and hands it to
 * GifDetailsPresenter.shareToWeibo. setSender must be called before any post, and the activity
 * must forward onActivityResult so that SSO authorization can complete.
 */
package com.cn.evroria.worldgif.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cn.evroria.worldgif.R;
import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.evroria.worldgif.ui.details.presenter.GifDetailsPresenter;
import com.cn.evroria.worldgif.weibo.AccessTokenStore;
import com.cn.galvatro.library.util2.ToastUtil;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ShareManager
{
    /**
     * Read directly by ShareImageLoadListener and ShareResultListener for their toasts.
     */
    Activity activity;
    /**
     * Must be set through setSender before postStatusWithImage runs, because that method calls it
     * directly.
     */
    GifDetailsPresenter weiboSender;
    /**
     * Passed unchanged to shareToWeibo; it stays null when the one-argument constructor is used.
     */
    ShareClient callbackTarget;
    /**
     * Filled by WeiboAuthCallback.onComplete; while it is null, postStatusWithImage uses its fixed
     * token string.
     */
    private Oauth2AccessToken accessToken;
    /**
     * Built only by the two-argument constructor; cacheOnDisk puts the loaded file where
     * postStatusWithImage's disk-cache lookup finds it.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions=null;
    private AuthInfo authInfo;
    private SsoHandler ssoHandler;// 微博

    /**
     * Both listeners receive this before the constructor body runs; they only store the reference.
     */
    private  UMShareListener shareListener=new ShareResultListener(this);
    private RequestListener requestListener=new WeiboRequestListener(this);
    /**
     * Leaves callbackTarget and displayOptions null.
     */
    public ShareManager(Activity activity)
{
    this.activity=activity;
    // Turns on Umeng's static debug logging for the whole process.
    com.umeng.socialize.utils.Log.LOG = true;
    authInfo = new AuthInfo(this.activity, "YOUR_WEIBO_APP_KEY",
            "http://sns.whalecloud.com/sina2/callback",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
    // Needs authInfo built first; onActivityResult forwards results to this handler.
    ssoHandler = new SsoHandler(this.activity, authInfo);
}
    public ShareManager(Activity activity,ShareClient callbackTarget)
    {
        this.activity=activity;
        this.callbackTarget=callbackTarget;
        com.umeng.socialize.utils.Log.LOG = true;
        authInfo = new AuthInfo(this.activity, "YOUR_WEIBO_APP_KEY",
                "http://sns.whalecloud.com/sina2/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        ssoHandler = new SsoHandler(this.activity, authInfo);
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).cacheOnDisk(true).build();
    }




    /**
     * imageUrl is used as the picture source on every platform. WeChat gets a different media type,
     * Sina also gets the hashtag text, and any other type shares nothing.
     */
    public void share(String imageUrl,LoginType type)
    {
        // A null type throws NullPointerException at the switch.
        switch (type)
        {
            case QQ:
                com.umeng.socialize.media.UMImage qqImage = new com.umeng.socialize.media.UMImage(activity, imageUrl);
                shareMedia(com.umeng.socialize.bean.SHARE_MEDIA.QQ,qqImage);
            break;
            case WeiXin:
                com.umeng.socialize.media.UMEmoji emoji = new com.umeng.socialize.media.UMEmoji(activity, imageUrl);
                shareEmoji(com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN,emoji);
            break;
            case Sina:
                com.umeng.socialize.media.UMImage sinaImage = new com.umeng.socialize.media.UMImage(activity, imageUrl);
               shareMediaWithText(com.umeng.socialize.bean.SHARE_MEDIA.SINA,sinaImage,"#GIF搜搜#");
                break;

        }
    }
    // 图片加载完成后再发微博
    private void loadImage(String imageUrl)
    {
        // Loads asynchronously; once loading completes, the listener calls postStatusWithImage
        // with the same URL, so the post runs only after a successful load.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage( imageUrl,
               displayOptions, new ShareImageLoadListener(this, imageUrl));
    }
    private void shareEmoji(com.umeng.socialize.bean.SHARE_MEDIA media,com.umeng.socialize.media.UMEmoji emoji)
    {
        // Each share builds a new ShareAction, and its outcome arrives in shareListener.
        new ShareAction(activity).setPlatform(media).setCallback(shareListener)
                .withMedia(emoji)
                .share();
    }
    private void shareMediaWithText(com.umeng.socialize.bean.SHARE_MEDIA media,com.umeng.socialize.media.UMImage image,String text)
    {
        new ShareAction(activity).setPlatform(media).setCallback(shareListener)
                .withMedia(image).withText(text)
                .share();
    }
    private void  shareMedia(com.umeng.socialize.bean.SHARE_MEDIA media,com.umeng.socialize.media.UMImage image)
    {
        new ShareAction(activity).setPlatform(media).setCallback(shareListener)
                .withMedia(image)
                .share();
    }
    public void setSender(GifDetailsPresenter sender)
    {
        this.weiboSender=sender;
    }

    /**
     * 取出缓存的图片，连同文字一起发一条微博。
     */
    final void postStatusWithImage(String imageUrl) {
        // Looks up the cached file by its URL; the file is present only if the image was loaded
        // with disk caching.
        File imageFile= com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiscCache().get(imageUrl);

        // The buffer is sized to the file length, which is 0 when the file does not exist; opening
        // the stream then throws FileNotFoundException.
        byte[] stream=new byte[(int)imageFile.length()];


        // try-with-resources closes the stream on success and on exception alike.
        try (FileInputStream inputStream=new FileInputStream(imageFile)) {
            inputStream.read(stream);
            // The fixed token is used until authorization stores one in accessToken.
            String token= "YOUR_WEIBO_ACCESS_TOKEN";
            if(accessToken!=null)
            {
                token=accessToken.getToken();
            }
            HashMap<String,Object> requestMap=new HashMap<String, Object>();
            requestMap.put("source","YOUR_WEIBO_APP_KEY");
            requestMap.put("access_token",token);
            // The one-argument URLEncoder.encode encodes the status text with the platform default
            // charset.
            requestMap.put("status",URLEncoder.encode("笑 大笑 人 我从 #GIF搜搜# 分享了一张GIF动图，更多动图戳链接→_→ "));
            requestMap.put("visible", "0");
            // The File itself is sent as the picture, not the byte array read above.
            requestMap.put("pic", imageFile);

            // Any I/O exception above skips this call, so nothing is posted and a failure toast
            // is shown.
            weiboSender.shareToWeibo(callbackTarget,requestMap);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showToast(com.umeng.socialize.bean.SHARE_MEDIA.SINA + " 分享失败啦" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            showToast(com.umeng.socialize.bean.SHARE_MEDIA.SINA + " 分享失败啦" + e.getMessage());
        }





    }

    /**
     * Package-private so that WeiboRequestListener can show its results.
     */
    final void showToast(String message)
    {
        ToastUtil.showToast(activity, message);
    }
    private void showToastById(int id)
    {
        ToastUtil.showToast(activity, id);
    }

    /**
     * Must be called from the activity's onActivityResult; otherwise SSO authorization results
     * never reach their listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // SSO授权回调
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * 微博认证授权回调类。
     */
    class WeiboAuthCallback implements WeiboAuthListener {
        /**
         * Image to post once authorization succeeds.
         */
        String imageUrl="";
        public WeiboAuthCallback(String imageUrl)
        {
            this.imageUrl=imageUrl;
        }
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            accessToken = Oauth2AccessToken.parseAccessToken(values);
            accessToken.getPhoneNum();
            // The token parsed above is already stored in the manager's accessToken. On a valid
            // session it is also saved through AccessTokenStore, and the image is posted.
            if (accessToken.isSessionValid()) {
                // 显示 Token
                showTokenInfo(false);

                // 保存 Token
                AccessTokenStore.save(activity, accessToken);
                showToastById(R.string.weibosdk_demo_toast_auth_success);
                postStatusWithImage(imageUrl);
            } else {
                // On failure, the Bundle's code value, if present, is appended to the failure
                // message.
                String code = values.getString("code");
                String message = activity.getResources().getString(R.string.weibosdk_demo_toast_auth_failed);
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                showToast(message);
            }
        }

        @Override
        public void onCancel() {
            showToastById(R.string.weibosdk_demo_toast_auth_canceled);
        }

        @Override
        public void onWeiboException(WeiboException e) {
            showToast("Auth exception : " + e.getMessage());
        }

        /**
         * Shows two toasts: first the token with its expiry time, then the same text, prefixed by
         * the has-existed string when hasExisted is true.
         */
        private void showTokenInfo(boolean hasExisted) {
            // Formats the expiry milliseconds as year/month/day hour:minute:second in the default
            // locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            String date = sdf.format(new Date(accessToken
                    .getExpiresTime()));
            String format = activity.getResources().getString(
                    R.string.weibosdk_demo_token_to_string_format_1);
            showToast(String.format(format, accessToken.getToken(), date));
            String message = String.format(format, accessToken.getToken(),
                    date);
            if (hasExisted) {
                message = activity.getResources().getString(
                        R.string.weibosdk_demo_token_has_existed)
                        + "\n"
                        + message;
            }
            showToast(message);
        }
    }
}
