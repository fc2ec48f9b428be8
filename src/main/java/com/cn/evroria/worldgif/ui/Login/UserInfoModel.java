/*
 * Holds one user's account, profile and login state in public fields, and toJson hands the whole
 * object to a JSON helper. A new model describes a logged-out account user: userId -100, login
 * type Account, ticket "loginout", auto-login on and collect count 0. Setting either password
 * field also sets loginOk to true, and the Integer and ticket setters ignore null, so a missing
 * value keeps the previous one.
 */
package com.cn.evroria.worldgif.ui.Login;

import com.cn.evroria.worldgif.constant.LoginType;
import com.cn.galvatro.library.model.BaseModel;
import com.cn.galvatro.library.util.response.JsonParseHelper;

import java.util.Date;

/**
 * 用户信息Model
 */
public class UserInfoModel extends BaseModel{
    private static final long serialVersionUID = 1L;
    /**
     * 用户ID
     */
    public Integer userId = -100;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 密码
     */
    public String userPwd;

    /**
     * 用户属性
     */
    public int property;

    /**
     * 性别
     */
    public int sex;

    /**
     * 用户昵称
     */
    public String nickName;
    /**
     * 头像地址
     */
    public String headPicture;
    /**
     * 失败原因
     */
    public String reason;

    /**
     * 整个登录密码
     */
    public String userPassword;

    /**
     * 绑定手机
     */
    public String bindPhone;
    /**
     * 数据条数
     */

    public Integer count;

    /**
     * 登录标志
     */
    public boolean loginOk;
    /**
     * 登录类型
     */
    public LoginType login_state = LoginType.Account;
    /**
     * 微信OpenId
     */
    public String wxOpenId;
    /**
     * 自动登录密码
     */
    public String auto_pwd;

    /**
     * 是否自动登录
     */
    public boolean isautoLogin = true;
    /**
     * 用户的实时状态
     */
    public String ticket = "loginout";
    /**
     * 第三登录ID
     */
    public String thirdOpenId;
    /**
     * 第三登录类型
     */
    public int thirdLoginType;
    /**
     * 第三登录账号名称
     */
    public String thirdLoginName;

    /**
     * 收藏数量
     */
    public Integer collectCount = 0;

    /**
     * 生日
     */
    public Date birthday;

    /**
     * Null is ignored: setUserId(null) on a fresh model leaves userId at -100, and an absent id
     * keeps whatever value was already there.
     */
    public void setUserId(Integer userId) {
        if (null!=userId) {
            this.userId = userId;
        }
    }

    /**
     * Ignores null, so once count has a value it cannot be set back to null through this setter.
     */
    public void setCount(Integer count) {
        if (null != count) {
            this.count = count;
        }
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setProperty(int property) {
        this.property = property;
    }

    public String getNickname() {
        return this.nickName;
    }

    /**
     * setNickname and setNickName both write the same nickName field.
     */
    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setAuto_pwd(String auto_pwd) {
        this.auto_pwd = auto_pwd;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserPassword(String userPassword) {
        // Storing a password counts as a login: loginOk becomes true on every call, even when the
        // value is null or empty.
        this.setLoginOk(true);
        this.userPassword = userPassword;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setUserPwd(String userPwd) {
        // Has the same side effect as setUserPassword: any call, including one with null, sets
        // loginOk to true.
        this.setLoginOk(true);
        this.userPwd = userPwd;
    }

    public boolean isLoginOk() {
        return loginOk;
    }

    public void setLoginOk(boolean loginOk) {
        this.loginOk = loginOk;
    }

    public void setLogin_state(LoginType login_state) {
        this.login_state = login_state;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setThirdOpenId(String thirdOpenId) {
        this.thirdOpenId = thirdOpenId;
    }

    public void setThirdLoginType(int thirdLoginType) {
        this.thirdLoginType = thirdLoginType;
    }

    public void setThirdLoginName(String thirdLoginName) {
        this.thirdLoginName = thirdLoginName;
    }

    /**
     * Reads the auto-login flag, which is true for a new model.
     */
    public boolean isautoLogin() {
        return isautoLogin;
    }

    public void setIsautoLogin(boolean isautoLogin) {
        this.isautoLogin = isautoLogin;
    }

    public void setTicket(String ticket) {
        // A null ticket is dropped, so the field keeps "loginout" or the last non-null ticket.
        if (null!=ticket) {
            this.ticket = ticket;
        }
    }

    public void setCollectCount(Integer collectCount) {
        // Null leaves the count unchanged; since a new model starts at 0, this setter alone never
        // makes getCollectCount return null.
        if(null!=collectCount) {
            this.collectCount = collectCount;
        }
    }

    public Integer getCollectCount() {
        return collectCount;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        // Lists only some fields: count, the auto-login flag, the three third-party fields,
        // collect count and birthday are left out.
        return "UserInfoModel{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", userPwd='" + userPwd + '\'' +
                ", property=" + property +
                ", sex=" + sex +
                ", nickName='" + nickName + '\'' +
                ", headPicture='" + headPicture + '\'' +
                ", reason='" + reason + '\'' +
                ", userPassword='" + userPassword + '\'' +
                ", bindPhone='" + bindPhone + '\'' +
                ", loginOk=" + loginOk +
                ", login_state=" + login_state +
                ", wxOpenId='" + wxOpenId + '\'' +
                ", auto_pwd='" + auto_pwd + '\'' +
                ", ticket='" + ticket + '\'' +
                '}';
    }

    public String toJson() {
        // Which fields appear and how they are written is decided by JsonParseHelper, not here.
        return JsonParseHelper.toJson(this);
    }

}
