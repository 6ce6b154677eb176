/*
 * Three strings for the title-bar weather: city, condition and temperature. All are kept as text,
 * so the temperature is shown as received rather than computed.
 */
package com.welrator.coband.home.bean;

/**
 * Weather of the user's city shown in the home title bar.
 */
public class WeatherBean {

    private String city;
    private String weather;
    private String temperature;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
