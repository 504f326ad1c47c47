package com.quarador.sznc.ui.my.bean;

/**
 * The logged-in user as admin/user/info returns it. The screens read only the nested sysUser, and
 * the whole bean travels between screens as JSON.
 */
public class MyUserInfoBean {
    private SysUserBean sysUser;

    public SysUserBean getSysUser() {
        return sysUser;
    }

    public static class SysUserBean {
        private String avatar;
        private String phone;
        private String realName;

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
