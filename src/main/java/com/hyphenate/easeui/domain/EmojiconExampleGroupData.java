/*
 * Builds, once at class load, a single big-expression emoji group from two parallel resource-id
 * arrays and serves that same instance from getData. Each small icon gets the big icon at the same
 * index, a display name and an identity code.
 */
package com.hyphenate.easeui.domain;

import java.util.Arrays;

/**
 *
 * 自定义表情的数据类
 */
public class EmojiconExampleGroupData {

    /**
     * 小图标
     */
    private static int[] icons = new int[]{
    };

    /**
     * 大图标 对应与小图标的大图
     */

    private static  int[] bigIcons = new int[]{
    };

    /**
     * Static initializers run in textual order, so icons and bigIcons are filled before createData
     * runs here.
     */
    private final static EaseEmojiconGroupEntity DATA = createData();

    private static EaseEmojiconGroupEntity createData(){
        EaseEmojiconGroupEntity emojiconGroupEntity = new EaseEmojiconGroupEntity();
        // With both arrays empty as shown, this array is empty and the group's list has no
        // entries.
        EaseEmojicon[] datas = new EaseEmojicon[icons.length];
        for(int i = 0; i < icons.length; i++){
            datas[i] = new EaseEmojicon(icons[i], null, EaseEmojicon.Type.BIG_EXPRESSION);
            // bigIcons must be at least as long as icons, because it is indexed by the same i.
            datas[i].setBigIcon(bigIcons[i]);
            datas[i].setName("示例" + (i+1));
            // For i = 0 this gives name "示例1" and code "em1001"; for i = 1, "示例2" and "em1002".
            datas[i].setIdentityCode("em" + (1000 + i+1));
        }
        emojiconGroupEntity.setEmojiconList(Arrays.asList(datas));
        emojiconGroupEntity.setType(EaseEmojicon.Type.BIG_EXPRESSION);
        return emojiconGroupEntity;
    }

    public static EaseEmojiconGroupEntity getData(){
        return DATA;
    }
}
