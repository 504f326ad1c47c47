// Stand-in for the Umeng SDK (share/sign-in/analytics service, not served on Maven Central): only the members this app calls.
package com.umeng.socialize.bean;

/** The platforms a share can go to. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
