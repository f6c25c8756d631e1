/*
 * Turns a string into lowercase pinyin by asking the HanziToPinyin3 singleton to split it into
 * tokens and joining their text in order.
 */
package com.fenbetor.signfamily.widget.citylist.pinyin;

import java.util.ArrayList;

public class PinYin {
    public static String toPinyin(String str) {

        HanziToPinyin3 hanziToPinyin3 = HanziToPinyin3.getInstance();
        ArrayList<HanziToPinyin3.Token> list = hanziToPinyin3.get(str);
        StringBuilder sb = new StringBuilder();
        // A null or empty token list leaves the builder empty, so the method returns an empty
        // string.
        if (list != null && list.size() > 0) {
            for (HanziToPinyin3.Token token : list) {
                // type 2: the token carries a pinyin target
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        // Lowercasing also applies to source text that was copied through unchanged.
        return sb.toString().toLowerCase();
    }
}
