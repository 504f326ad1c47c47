/*
 * Holds static helpers shared across the app: dialing, phone number cleanup, screen metrics, Glide
 * image loading, list and string joins, number formatting and masking, text counters, colored
 * spans, JSON request bodies, click throttling, version comparison, foreground checks, random
 * strings and clipboard copy. Several helpers read the static MyApplication.mContext or
 * MyApplication.getContext(), so they need the application to have set that context first. The two
 * throttles keep their last timestamps in static fields, so all callers in the process share one
 * timer per throttle.
 */
package com.quarador.sznc.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quarador.sznc.R;
import com.quarador.sznc.base.MyApplication;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的基础工具类
 */

public class Common {
    /**
     * Time in milliseconds of the last isFastClick call, shared by all callers. It starts at 0, so
     * the first call always passes.
     */
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time in milliseconds of the last isFastPay call, kept apart from the click timer so the two
     * throttles do not affect each other.
     */
    private static long lastPaykTime;
    private final static int MIN_Pay_DELAY_TIME = 3000;


    public static void callTel(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }


    public static String formatPhoneNum(String phoneNumber) {
        //去掉+86前缀，把不是数字的都替换掉
        String regEx = "(\\+86)|[^0-9]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.replaceAll("");
    }

    public static int getScreenHeight() {
        return MyApplication.mContext.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return MyApplication.mContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenItemWidth() {
        // Full screen width in pixels minus the pixel value DensityUtil.dp2px returns for 10.
        return MyApplication.mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(10);
    }


    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = MyApplication.mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The identifier is 0 when the platform has no such dimension, and in that case the method
        // returns 0.
        if (resourceId > 0) {
            result = MyApplication.mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static void glideVideo(ImageView iv, String imgPath) {
        if (imgPath == null) {
            return;
        }
        if (!imgPath.startsWith("http")) {
            imgPath = "http://" + imgPath;
        }

        // frame(1) asks Glide for the video frame at 1 microsecond, which shows a still image as
        // the thumbnail. The launcher icon covers both loading and error.
        RequestOptions requestOptions = new RequestOptions()
                .frame(1)
                .centerCrop()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher);

        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(MyApplication.getContext())
                .setDefaultRequestOptions(requestOptions)
                .load(imgPath)
                .into(iv);
    }


    public static void glide(ImageView iv, String albumImage) {
        if (iv == null) {
            return;
        }
        // A null URL shows the error icon right away instead of starting a request.
        if (albumImage == null) {
            iv.setImageResource(R.mipmap.icon_load_err);
            return;
        }

        if (!albumImage.startsWith("http")) {
            albumImage = "http://" + albumImage;
        }

        Glide.with(MyApplication.getContext())
                .load(albumImage)
                .error(R.mipmap.icon_load_err)
                .placeholder(R.mipmap.icon_loading)
                .into(iv);
    }

    public static void glide2GONE(ImageView iv, String albumImage) {
        if (iv == null) {
            return;
        }
        // A null URL hides the view. When a URL is given, visibility is not changed, so a view
        // hidden earlier stays hidden.
        if (albumImage == null) {
            iv.setVisibility(View.GONE);
            return;
        }
        if (!albumImage.startsWith("http")) {
            albumImage = "http://" + albumImage;
        }

        Glide.with(MyApplication.getContext())
                .load(albumImage)
                .error(R.mipmap.icon_load_err)
                .placeholder(R.mipmap.icon_loading)
                .into(iv);
    }

    public static List<String> stringToList(String value) {
        // Arrays.asList gives a fixed-size list, so add and remove throw. split also drops
        // trailing empty entries, so "a,b," yields [a, b]. A null value throws.
        List<String> itemsList = Arrays.asList(value.split(","));
        return itemsList;
    }


    public static List<String> stringToList(String value, String regex) {
        // The second argument is a regular expression, so a literal "." or "|" must be escaped by
        // the caller.
        List<String> itemsList = Arrays.asList(value.split(regex));
        return itemsList;
    }

    public static String listToString(List<String> valueList) {
        if (valueList == null) {
            // A null list gives an empty string here, while the separator overload returns null.
            return "";
        }
        StringBuilder s = new StringBuilder();
        // The flag skips the separator before the first element, so [a, b, c] joins to "a,b,c". An
        // empty list gives "".
        boolean flag = true;
        for (String value : valueList) {
            if (flag) {
                flag = false;
            } else {
                s.append(",");
            }
            s.append(value);
        }
        return s.toString();
    }

    public static String listToString(List<String> valueList, String rex) {
        if (valueList == null) {
            return null;
        }
        StringBuilder s = new StringBuilder();
        boolean flag = true;
        for (String value : valueList) {
            if (flag) {
                flag = false;
            } else {
                s.append(rex);
            }
            s.append(value);
        }
        return s.toString();
    }

    public static String DeleteDoubleZero2(double s) {
        String sfull = String.valueOf(s);
        if (TextUtils.isEmpty(sfull)) {
            return "";
        }
        // The pattern keeps up to eight fraction digits and drops trailing zeros, so 12.50 becomes
        // "12.5" and 3.0 becomes "3". DecimalFormat rounds half-even beyond eight places.
        return new DecimalFormat("########.########").format(s);
    }

    public static String DeleteDoubleZero2(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        // Double.valueOf throws NumberFormatException for text that is not a number, such as
        // "abc".
        return new DecimalFormat("########.########").format(Double.valueOf(s));//format 返回的是字符串
    }

    /**
     * 超过8位 中间固定为 ****
     *
     * @param srt
     * @return
     */
    public static String setCenterHide(String srt) {
        if (TextUtils.isEmpty(srt)) {
            return "";
        }
        // Only strings longer than 8 are masked: "13812345678" gives "1381****5678". The middle is
        // always exactly four stars, whatever its real length.
        if (srt.length() <= 8) {
            return srt;
        } else {
            return srt.substring(0, 4) + "****" + srt.substring(srt.length() - 4, srt.length());
        }
    }

    /**
     * 最少长度 头显示几位 尾显示几位
     *
     * @param srt
     * @param length
     * @param startnum
     * @param endnum
     * @return
     */
    public static String setCenterHide(String srt, int length, int startnum, int endnum) {
        if (TextUtils.isEmpty(srt)) {
            return "";
        }
        // Masking starts at exactly length characters. startnum and endnum must each be no more
        // than the string length, or substring throws.
        if (srt.length() < length) {
            return srt;
        } else {
            return srt.substring(0, startnum) + "****" + srt.substring(srt.length() - endnum, srt.length());
        }
    }

    public static void setRecordsLength(EditText editText, TextView tvNum) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The "/ 50" is display text only. This watcher does not limit input, so the count
                // can pass 50.
                tvNum.setText(s.length() + " / 50");
            }
        });
    }

    public static void setRecordsLength(EditText editText, TextView tvNum, String notnull) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The maximum shown after the slash is whatever text the caller passes; nothing is
                // checked against it.
                tvNum.setText(s.length() + " / " + notnull);
            }
        });
    }

    public static void setDrawable(TextView tv, int resid, int left1top2right3bottom) {
        Drawable drawable = MyApplication.mContext.getResources().getDrawable(resid);
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The switch maps 1 to top, 2 to right and 3 to bottom. Every other value, including 0,
        // goes to the left. Each call replaces all four compound drawables.
        switch (left1top2right3bottom) {
            case 1:
                tv.setCompoundDrawables(null, drawable, null, null);
                break;
            case 2:
                tv.setCompoundDrawables(null, null, drawable, null);
                break;
            case 3:
                tv.setCompoundDrawables(null, null, null, drawable);
                break;
            default:
                tv.setCompoundDrawables(drawable, null, null, null);
                break;
        }

    }

    /**
     * 处理html内容高亮问题
     *
     * @param content 文本内容
     * @param start   包含起始文字 到第几个文字高亮
     * @param end     包含起始文字 到第几个文字高亮
     * @param color   颜色
     */

    public static SpannableStringBuilder returnHtmlFormat(String content, int start, int end,
                                                          int color) {


        // start is included and end is left out, so start 2 and end 5 colors characters 2 to 4.
        // Both must lie within content.
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        //不包含结束位置
        ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    //字符串中的固定的关键字变成蓝色
    public static SpannableString getbuleString(Context context, String operResult, String matcherString) {
        SpannableString spannableString;
        spannableString = new SpannableString(operResult);
        if (TextUtils.isEmpty(matcherString)) {
            return spannableString;
        }
        // index holds the absolute position in operResult, while found is relative to copyStr, the
        // rest of the text after the last match.
        int index = 0;
        boolean x = true;
        String copyStr = operResult;
        while (x) {
            int found = copyStr.indexOf(matcherString);
            if (found != -1) {
                // Example: "ab-ab" with "ab" matches at 0, colors 0 to 2, then searches "-ab",
                // finds 1, and colors 3 to 5. Matches never overlap, and the loop stops when no
                // text is left.
                index = index + found;
                int oldIndex = index + matcherString.length();
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color49A9F1)), index, oldIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = oldIndex;
                if (operResult.length() > index) {
                    copyStr = operResult.substring(index);
                } else {
                    x = false;
                }
            } else {
                x = false;
            }
        }
        return spannableString;
    }

    public static SpannableString getShopDes(Context context, String str, String subString) {
        // Only the first subString.length() characters of str are grayed. subString is never
        // searched for, so str must start with it and be at least that long.
        SpannableString spannableString = new SpannableString(str);
        //0表示start的位置(包含这个位置的字)，subString.length()表示end的位置(不包含这个位置的字)
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color999999)), 0, subString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static RequestBody getRequestBody(String json) {
        // This is OkHttp 3's create(MediaType, String) form; the JSON is sent as a UTF-8 string
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body;
    }

    /**
     * 防止Button多次快速点击
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Returns true when at least 500 ms have passed since the previous call. The timestamp
        // updates on every call, even a rejected one, so steady clicking under 500 ms apart keeps
        // returning false.
        boolean isClick = (curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return isClick;
    }

    /**
     * 防止Button多次快速点击
     */
    public static boolean isFastPay() {
        long curPayTime = System.currentTimeMillis();
        // Same rule with a 3000 ms gap. The first call passes because the stored time starts at 0.
        boolean isPay = (curPayTime - lastPaykTime) >= MIN_Pay_DELAY_TIME;
        lastPaykTime = curPayTime;
        return isPay;
    }

    /**
     * 两个版本比较
     * <p>
     * 比较两个版本号
     * 0表示version2 == version1
     * 1表示version1 > version2
     * -1表示version1 < version2
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }

        // Each dot-separated segment must be an integer, or Integer.parseInt throws
        // NumberFormatException.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        Log.d("HomePageActivity", "version1Array==" + version1Array.length);
        Log.d("HomePageActivity", "version2Array==" + version2Array.length);

        //获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        //默认值
        int diff = 0;
        //循环判断每位的大小
        Log.d("HomePageActivity", "verTag2=2222=" + version1Array[0]);

        int i = 0;
        for (i = 0; i < minLen; i++) {
            // Segments compare as numbers, not text, so "1.10" against "1.9" gives diff 1 and
            // returns 1.
            diff = Integer.parseInt(version1Array[i]) - Integer.parseInt(version2Array[i]);
            if (diff != 0) {
                break;
            }
        }

        if (diff != 0) {
            diff = (diff > 0) ? 1 : -1;
        } else {
            //公共位相同，比较多余位数
            for (int j = i; j < version1Array.length; j++) {
                if (Integer.parseInt(version1Array[j]) > 0) {
                    return 1;
                }
            }

            for (int k = i; k < version2Array.length; k++) {
                if (Integer.parseInt(version2Array[k]) > 0) {
                    return -1;
                }
            }
        }
        return diff;
    }

    public static String getVersion() {
        try {
            PackageInfo pi = MyApplication.mContext.getPackageManager().getPackageInfo(MyApplication.mContext.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("WrongConstant")
    public static boolean isForeground(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取到任务栈列表
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
        //获取最后启动的任务（最后打开的页面）
        ActivityManager.RunningTaskInfo info = runningTasks.get(0);
        //获取到top activity的容器
        ComponentName componentName = info.topActivity;
        //获取到top activity的完整路径
        String clsName = componentName.getClassName();
        return clsName.contains(className);

    }

    public static String getRandomString() {
        // Builds 36 characters, each drawn at random from the 26 lowercase letters and 10 digits.
        String str = "abcdefghijklmnopqrstuvwxyz" + "0123456789";
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < 36; i++) {
            int number = random.nextInt(str.length());
            char charAt = str.charAt(number);
            sb.append(charAt);
        }
        return sb.toString();
    }


    public static boolean isEmpty(String... regex) {
        // Returns true as soon as any argument is null or only whitespace. With no arguments it
        // returns false.
        for (String s : regex) {
            if (s == null || s.trim().length() == 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean copy(String content) {
        try {
            ClipboardManager cmb = (ClipboardManager) MyApplication
                    .getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // Any exception while reading the clipboard service or setting the clip makes the
            // method return false.
            ClipData clipdata = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(clipdata);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
