package com.hdgq.locationlib.entity;

/**
 * Stand-in for the freight-location SDK (not served here): one shipping note as the SDK tracks it, with the
 * interval at which the SDK reports its position.
 */
public class ShippingNoteInfo {
    private String shippingNoteNumber;
    private String serialNumber;
    private String startCountrySubdivisionCode;
    private String endCountrySubdivisionCode;
    private String startLocationText;
    private String endLocationText;
    private String vehicleNumber;
    private String driverName;
    private double startLongitude;
    private double startLatitude;
    private double endLongitude;
    private double endLatitude;
    private long interval;

    public String getShippingNoteNumber() { return shippingNoteNumber; }
    public void setShippingNoteNumber(String value) { shippingNoteNumber = value; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String value) { serialNumber = value; }
    public String getStartCountrySubdivisionCode() { return startCountrySubdivisionCode; }
    public void setStartCountrySubdivisionCode(String value) { startCountrySubdivisionCode = value; }
    public String getEndCountrySubdivisionCode() { return endCountrySubdivisionCode; }
    public void setEndCountrySubdivisionCode(String value) { endCountrySubdivisionCode = value; }
    public String getStartLocationText() { return startLocationText; }
    public void setStartLocationText(String value) { startLocationText = value; }
    public String getEndLocationText() { return endLocationText; }
    public void setEndLocationText(String value) { endLocationText = value; }
    public String getVehicleNumber() { return vehicleNumber; }
    public void setVehicleNumber(String value) { vehicleNumber = value; }
    public String getDriverName() { return driverName; }
    public void setDriverName(String value) { driverName = value; }
    public double getStartLongitude() { return startLongitude; }
    public void setStartLongitude(double value) { startLongitude = value; }
    public double getStartLatitude() { return startLatitude; }
    public void setStartLatitude(double value) { startLatitude = value; }
    public double getEndLongitude() { return endLongitude; }
    public void setEndLongitude(double value) { endLongitude = value; }
    public double getEndLatitude() { return endLatitude; }
    public void setEndLatitude(double value) { endLatitude = value; }
    public long getInterval() { return interval; }
    public void setInterval(long value) { interval = value; }
}
