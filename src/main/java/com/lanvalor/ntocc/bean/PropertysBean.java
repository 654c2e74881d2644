/*
 * Immutable rule for one input field: a type string, whether a numeric keyboard is used, a
 * per-character pattern and a maximum length, all set once through the constructor.
 */
package com.lanvalor.ntocc.bean;

/**
 * 输入框规则：type ""(文本) / "int" / "float"，是否数字键盘，正则（每个字符须匹配），最大长度
 */
public class PropertysBean {

    private String type;
    private boolean number;
    private String regex;
    private int length;

    /**
     * No field has a setter, so a different rule needs a new instance. The regex is tested against
     * each typed character, not the whole text.
     */
    public PropertysBean(String type, boolean number, String regex, int length) {
        this.type = type;
        this.number = number;
        this.regex = regex;
        this.length = length;
    }

    public String getType() {
        return type;
    }

    public boolean isNumber() {
        return number;
    }

    public String getRegex() {
        return regex;
    }

    public int getLength() {
        return length;
    }
}
