/*
 * Sets this app's values into the static settings inherited from TsouConfig: home layout parts,
 * bottom tabs, grid and carousel options, and the id lists for the supply/demand button layout.
 * Nothing takes effect until initConstants runs, so it must be called before code such as AppStart
 * reads these fields.
 */
package tsou.config;

import tsou.lib.config.TsouConfig;
import tsou.view.MainHomeTitleView;
import tsou.view.OtherView;

public class AppConfig extends TsouConfig {

  public static void initConstants() {
  APP_CATEGORY = Category.NORMAL;
  /** cid*/
  APP_CID = "2025";
  APP_SHARE_URL_INDENT = "YztmD1";

	
  // With this false, AppStart never plays the splash and goes to the guide or straight to the home
  // screen.
  BOOT_NEED_SPLASH = false;
  HOME_DEFINED_TYPE = new HomePart[]{
		  HomePart.AD,
		  HomePart.OTHER
  };
  TAB_BOTTOM_TYPE = new BottomType[]{
	  BottomType.PERSEONAL,
	  BottomType.SEARCH,
	  BottomType.HOME,
	  BottomType.MAP,
	  BottomType.MORE
  };
  /** 首页是否有天气*/
  HOME_HAS_WEATHER = false;
  /** APP启动，首页是否显示默认标题头*/
  HOME_HAS_TITLE_BAR = true;
  /** 方格列表列数*/
  GRID_COLUMN = 3;
  /** 方格列表宽度*/
  GRID_WIDTH = 158;
  /** 方格列表高度*/
  GRID_HEIGHT = 70;
  /** 方格列表开始数据index*/
  GRID_DATA_START = 2;
  /** 方格列表类型时，是否有标题*/
  GRID_HAS_TITLE = false;
  /** 方格列表结束数据index*/
  GRID_DATA_END = -1;
  /** 多方格列表*/
  MULTI_GRID = false;
  /** 是否在设置中显示可编辑个人信息*/
  SETTING_IS_PERSONAL_IN_SETTING = false;
  // The MULTI_GRID_* arrays are parallel: index 0 describes the first section (4 columns, items
  // from 0 to 4) and index 1 the second (2 columns, from 4 on), so every array must keep two
  // entries.
  MULTI_GRID_COLUMN = new int[]{4,2};
  MULTI_GRID_WIDTH = new int[] {158,158};
  MULTI_GRID_HEIGHT = new int[] {200,150};
  MULTI_GRID_START = new int[]{0,4};
  MULTI_GRID_END = new int[]{4,-1};
  MULTI_GRID_HORIZONTAL_SPACING_ARRAY = new int[]{0,10};
  MULTI_GRID_VERTICAL_SPACING_ARRAY = new int[]{0,10};
  /** 方格布局开始数据index*/
  METRO_DATA_START = 0;
  /** 方格布局结束数据index*/
  METRO_DATA_END = -1;
  /** 首页主页面类*/
  VIEW_MAIN_TITLE = MainHomeTitleView.class;
  /** 首页底部的页面类*/
  VIEW_OTHER = OtherView.class;
  /**轮播*/
  AD_SIZE = 10;
  AD_AUTO_SCROLL = true;
  /**有无标题的轮播*/
  AD_COMPATIBLE = false;
  SPECIAL_INSIDE = false;
  AD_HAS_TITLE = false;
  /** 是否是综合搜索*/
  IS_MENU_SEARCH_ALL = true;

  HAS_NOTIFICATION = true;

  LISTVIEW_NEEDS_MCHILD = new String[]{"78297","78298","78299","78300","78301","78302","78303","78304","78305","78306","78307","78308","78309","78310","78311","78312","78313","78314","78315","78316","78317","78318","78319"};

    /**多按钮布局设置*/
    GONGYING_OR_QIUGOU = true;
    // Every id here and in NEEDS_IN_GONGYING also appears in LISTVIEW_NEEDS_MCHILD, and no id is
    // in both lists.
    NEEDS_IN_QIUGOU = new String[]{"78303","78309","78316","78318"};
    NEEDS_IN_GONGYING = new String[]{"78297","78299","78301","78302","78304","78306","78307","78308","78314","78315","78317"};
  }

}
