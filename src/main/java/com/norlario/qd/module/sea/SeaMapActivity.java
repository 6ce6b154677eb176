package com.norlario.qd.module.sea;

import com.norlario.qd.module.museum.MuseumMapActivity;

/**
 * 海水浴场地图：与景区地图相同，页面地址（extra "url"）与坐标（extra "position"）由调用方给出
 */
public class SeaMapActivity extends MuseumMapActivity {
}
