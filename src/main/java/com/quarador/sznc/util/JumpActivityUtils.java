package com.quarador.sznc.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.quarador.sznc.ui.Impression.ImpressionActivity;
import com.quarador.sznc.ui.coupon.CouponActivity;
import com.quarador.sznc.ui.eat_well_drink_well.EatWellDrinkWellActivity;
import com.quarador.sznc.ui.exciting_events.ExcitingEventsDetailActivity;
import com.quarador.sznc.ui.farmhouse.FarmhouseActivity;
import com.quarador.sznc.ui.farming_experience.FarmingExperienceActivity;
import com.quarador.sznc.ui.home.SZNCActivity;
import com.quarador.sznc.ui.knock_about.KnockAboutActivity;
import com.quarador.sznc.ui.main.H5Activity;
import com.quarador.sznc.ui.route.RouteActivity;
import com.quarador.sznc.ui.route.RouteDetailActivity;
import com.quarador.sznc.ui.rural_assistance.RuralAssistanceActivity;
import com.quarador.sznc.ui.shop.ProductDetailActivity;
import com.quarador.sznc.ui.shop.ShopTypeActivity;
import com.quarador.sznc.ui.store.StoreDetialActivity;
import com.quarador.sznc.ui.store.bean.NameIdBean;
import com.quarador.sznc.ui.travel_map.DigitalFarmActivity;
import com.quarador.sznc.ui.travel_map.TravelMapActivity;
import com.quarador.sznc.ui.user_activity.UserHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the screen a home/shop banner or a home tile links to.
 * <p>
 * Link types (linkType) and what linkContent holds:
 * <ul>
 * <li>"h5": a web address, opened in H5Activity (extra "url").</li>
 * <li>"store": a store id, opened in StoreDetialActivity (extra "id"); goodsType picks the store
 * tab, as StoreDetialActivity's "index": "0" agricultural, "1" stays, "2" farming, "3" native
 * goods (also the default when goodsType is empty).</li>
 * <li>"product": a product id, opened in ProductDetailActivity (extra "id").</li>
 * <li>"event": an event id, opened in ExcitingEventsDetailActivity (extra "id").</li>
 * <li>"route": a route id, opened in RouteDetailActivity (extra "index").</li>
 * <li>"shop_type": a shop category id, opened in ShopTypeActivity; linkName is the category
 * name.</li>
 * <li>"module": the name of a module, opened in its screen: "knock_about" KnockAboutActivity,
 * "user_home" UserHomeActivity, "digital_farm" DigitalFarmActivity, "rural_assistance"
 * RuralAssistanceActivity, "sznc" SZNCActivity, "coupon" CouponActivity, "farmhouse"
 * FarmhouseActivity, "eat_well_drink_well" EatWellDrinkWellActivity, "farming_experience"
 * FarmingExperienceActivity, "route_list" RouteActivity, "impression" ImpressionActivity,
 * "travel_map" TravelMapActivity.</li>
 * </ul>
 * Any other link type, an unknown module, or an empty linkContent opens nothing.
 */
public class JumpActivityUtils {
    private static final String TYPE_H5 = "h5";
    private static final String TYPE_STORE = "store";
    private static final String TYPE_PRODUCT = "product";
    private static final String TYPE_EVENT = "event";
    private static final String TYPE_ROUTE = "route";
    private static final String TYPE_SHOP_TYPE = "shop_type";
    private static final String TYPE_MODULE = "module";

    public static void JumpActivity(Activity activity, String linkType, String linkContent, String goodsType, String linkName) {
        if (activity == null || TextUtils.isEmpty(linkType) || TextUtils.isEmpty(linkContent)) {
            return;
        }
        Intent intent = null;
        switch (linkType) {
            case TYPE_H5:
                intent = new Intent(activity, H5Activity.class).putExtra("url", linkContent);
                break;
            case TYPE_STORE:
                intent = new Intent(activity, StoreDetialActivity.class).putExtra("id", linkContent)
                        .putExtra("index", storeTab(goodsType));
                break;
            case TYPE_PRODUCT:
                intent = new Intent(activity, ProductDetailActivity.class).putExtra("id", linkContent);
                break;
            case TYPE_EVENT:
                intent = new Intent(activity, ExcitingEventsDetailActivity.class).putExtra("id", linkContent);
                break;
            case TYPE_ROUTE:
                intent = new Intent(activity, RouteDetailActivity.class).putExtra("index", linkContent);
                break;
            case TYPE_SHOP_TYPE:
                // ShopTypeActivity reads a JSON list of categories and shows the first one.
                List<NameIdBean> list = new ArrayList<>();
                NameIdBean bean = new NameIdBean();
                bean.setId(linkContent);
                bean.setName(linkName);
                list.add(bean);
                intent = new Intent(activity, ShopTypeActivity.class).putExtra("list", new Gson().toJson(list))
                        .putExtra("index", 0);
                break;
            case TYPE_MODULE:
                Class<?> screen = moduleScreen(linkContent);
                if (screen != null) {
                    intent = new Intent(activity, screen);
                }
                break;
            default:
                break;
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    private static int storeTab(String goodsType) {
        if (goodsType != null) {
            switch (goodsType) {
                case "0":
                    return 0;
                case "1":
                    return 1;
                case "2":
                    return 2;
                default:
                    break;
            }
        }
        return 3;
    }

    private static Class<?> moduleScreen(String module) {
        switch (module) {
            case "knock_about":
                return KnockAboutActivity.class;
            case "user_home":
                return UserHomeActivity.class;
            case "digital_farm":
                return DigitalFarmActivity.class;
            case "rural_assistance":
                return RuralAssistanceActivity.class;
            case "sznc":
                return SZNCActivity.class;
            case "coupon":
                return CouponActivity.class;
            case "farmhouse":
                return FarmhouseActivity.class;
            case "eat_well_drink_well":
                return EatWellDrinkWellActivity.class;
            case "farming_experience":
                return FarmingExperienceActivity.class;
            case "route_list":
                return RouteActivity.class;
            case "impression":
                return ImpressionActivity.class;
            case "travel_map":
                return TravelMapActivity.class;
            default:
                return null;
        }
    }
}
