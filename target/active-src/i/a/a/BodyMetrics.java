package i.a.a;

/**
 * Plain holder with public fields and no checks. Every field is boxed, so null marks a value that
 * was never set.
 */
public class BodyMetrics {

    public String name;
    public String code;
    public Integer count;

    public Integer minValue;
    public Integer maxValue;
    public Integer avgValue;
    public Integer startValue;
    public Integer endValue;

    public Float ratio;
    public Float scale;

    public Integer level;
    public Integer grade;
    public Integer rank;

    public BodyMetrics() {
    }

    /**
     * Arguments follow field order. A swapped pair of Integer or Float arguments still compiles,
     * so callers must keep this order.
     */
    public BodyMetrics(String name, String code, Integer count, Integer minValue, Integer maxValue, Integer avgValue,
                       Integer startValue, Integer endValue, Float ratio, Float scale, Integer level, Integer grade,
                       Integer rank) {
        this.name = name;
        this.code = code;
        this.count = count;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.avgValue = avgValue;
        this.startValue = startValue;
        this.endValue = endValue;
        this.ratio = ratio;
        this.scale = scale;
        this.level = level;
        this.grade = grade;
        this.rank = rank;
    }
}
