/* Stand-in for the channel SDK's payment order; toString shows what it holds. */
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {
    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void setCpOrderID(String value) {
        fields.put("CpOrderID", value);
    }

    public void setGoodsID(String value) {
        fields.put("GoodsID", value);
    }

    public void setGoodsName(String value) {
        fields.put("GoodsName", value);
    }

    public void setGoodsDesc(String value) {
        fields.put("GoodsDesc", value);
    }

    public void setPrice(double value) {
        fields.put("Price", value);
    }

    public void setCount(int value) {
        fields.put("Count", value);
    }

    public void setAmount(double value) {
        fields.put("Amount", value);
    }

    public void setExtrasParams(String value) {
        fields.put("ExtrasParams", value);
    }

    public String getCpOrderID() {
        return (String) fields.get("CpOrderID");
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
