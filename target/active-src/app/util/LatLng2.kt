package app.util

/**
 * Plain mutable holder with no range checks. toString gives "lat:30.5,lon:114.3".
 */
class LatLng2
(var latitude: Double//纬度
        , var longitude: Double//经度
)
{

    override fun toString(): String {
        return "lat:$latitude,lon:$longitude"
    }
}
