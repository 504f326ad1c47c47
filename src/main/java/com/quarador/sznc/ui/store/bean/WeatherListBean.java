/*
 * Carries one shop's weather as plain values: a current reading, an air-index reading, and a list
 * of past readings that reuse the current reading's type. Only getters are defined, so nothing in
 * these classes changes a value once it is set.
 */
package com.quarador.sznc.ui.store.bean;

import java.util.List;

/**
 * A shop's weather: the current values, the air index and the recent readings for the charts.
 * The readings are strings, as the charts parse them.
 */
public class WeatherListBean {
    private FarmShopWeatherVoBean farmShopWeatherVo;
    private FarmShopAirIndexVoBean farmShopAirIndexVo;
    /**
     * Each entry has the same three fields as the current reading (humidity, temp and uvi), so one
     * type serves both.
     */
    private List<FarmShopWeatherVoBean> farmShopWeatherList;

    public FarmShopWeatherVoBean getFarmShopWeatherVo() {
        return farmShopWeatherVo;
    }

    public FarmShopAirIndexVoBean getFarmShopAirIndexVo() {
        return farmShopAirIndexVo;
    }

    public List<FarmShopWeatherVoBean> getFarmShopWeatherList() {
        return farmShopWeatherList;
    }

    public static class FarmShopWeatherVoBean {
        private String humidity;
        private String temp;
        private String uvi;

        public String getHumidity() {
            return humidity;
        }

        public String getTemp() {
            return temp;
        }

        public String getUvi() {
            return uvi;
        }
    }

    /**
     * Static nested, so instances need no outer WeatherListBean.
     */
    public static class FarmShopAirIndexVoBean {
        private String windSpeed;
        private String pressure;
        private String co2;
        private String o2;

        public String getWindSpeed() {
            return windSpeed;
        }

        public String getPressure() {
            return pressure;
        }

        public String getCo2() {
            return co2;
        }

        public String getO2() {
            return o2;
        }
    }
}
