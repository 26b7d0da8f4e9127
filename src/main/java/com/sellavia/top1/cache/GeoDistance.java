/*
 * Computes the great-circle distance in kilometres between two latitude and longitude points given
 * in degrees. It uses the haversine formula on a sphere.
 */
package com.sellavia.top1.cache;

/**
 * 计算两个地理经纬度之间的距离（单位：千米）
 * GeoDistance.java
 */
public final class GeoDistance {

    private static double EARTH_RADIUS_KM = 6378.137;//地球半径（千米） 
    
    private static double toRadians(double n){
    	return n * Math.PI / 180.0;
    }
    /* 
     * 计算(lat1,lon1)和(lat2,lon2)的距离 , 返回的距离单位为千米
     */
    public static double distance(double lat1, double lon1, double lat2, double lon2)   
    {   
        double lat1Rad = toRadians(lat1);   
        double lat2Rad = toRadians(lat2);   
        double lon1Rad = toRadians(lon1);   
        double lon2Rad = toRadians(lon2);   
        double a = lat1Rad - lat2Rad;   
        double b = lon1Rad - lon2Rad;   
        // 2*asin(sqrt(sin(a/2)^2+cos(lat1)*cos(lat2)*sin(b/2)^2))   
        double distance = 2 * Math.asin(Math.sqrt(    
                 Math.pow(Math.sin(a / 2), 2) + Math.cos(lat1Rad) * Math.cos(lat2Rad) * 
                 Math.pow(Math.sin(b / 2), 2)));
        // Example: two points on the equator one degree of longitude apart give
        // 2·asin(sin(0.008727)) ≈ 0.017453 rad, times 6378.137 ≈ 111.32 km.
        return distance * EARTH_RADIUS_KM;    
    }   
    
}
