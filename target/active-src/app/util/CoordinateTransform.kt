package app.util

object CoordinateTransform {

    //WGS84转GCj02
    fun transform(lat: Double, lon: Double): LatLng2? {
        //判断是否在国内，不在国内则返回null
        if (isOutOfChina(lat, lon)) {
            // Points outside the box get null, not the input returned unchanged.
            return null
        }

        // Offsets are computed around lon 105, lat 35, in the length unit of A. The next steps
        // turn them into degrees.
        var dLat = transformLatitude(lon - 105.0, lat - 35.0)
        var dLon = transformLongitude(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * Math.PI
        var magic = Math.sin(radLat)
        magic = 1 - EE * magic * magic
        val sqrtMagic = Math.sqrt(magic)

        // For latitude the divisor is the meridian radius A(1-EE)/(1-EE·sin²φ)^1.5. For longitude
        // it is the parallel radius A·cosφ/√(1-EE·sin²φ). Each is multiplied by π/180.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * Math.PI)
        dLon = dLon * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI)
        val mgLat = lat + dLat
        val mgLon = lon + dLon
        return LatLng2(mgLat, mgLon)
    }

    fun isOutOfChina(lat: Double, lon: Double): Boolean {
        // This is a plain rectangle, not a border test, so any point inside it is transformed.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    /**
     * x is lon-105 and y is lat-35; the argument order must match the call in transform.
     */
    fun transformLatitude(x: Double, y: Double): Double {
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(
            Math.abs(x)
        )
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(
            y / 3.0 * Math.PI
        )) * 2.0 / 3.0
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(
            y * Math.PI / 30.0
        )) * 2.0 / 3.0
        return ret
    }

    fun transformLongitude(x: Double, y: Double): Double {
        var ret =
            300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(
            x / 3.0 * Math.PI
        )) * 2.0 / 3.0
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(
            x / 30.0 * Math.PI
        )) * 2.0 / 3.0
        return ret
    }

    /**
     * These are the ellipsoid's semi-major axis and eccentricity squared used in the radius
     * formulas.
     */
    private val A = 6378245.0
    private val EE = 0.006693421622965943
}
