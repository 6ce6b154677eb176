/*
 * Provides ready-made layout descriptions as plain strings for a node-tree renderer: each string
 * nests FlexLayout, FrameLayout, Text, Image, Lottie and VideoPlaceholder nodes with sizes,
 * margins, colours and tap, show, shake, slide or timer actions. selectTemplate logs its type and
 * mode arguments, then passes only the mode to getTemplate. getTemplate switches on that integer
 * and returns one of four string literals: a row layout for 2 and any unlisted value, a column
 * card for 3, 5 and 16, a framed video card for 15, and a media-first row for 4. Values inside
 * ${...} are expressions over ad fields such as title, source, app.app_name, image_mode and
 * button_text, and this class returns them unfilled. The four static arrays hold more strings with
 * the same structure; they are set when the class loads and never reassigned.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.model.AdMeta;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBase;

/**
 * Holds the inline layout templates and answers selectTemplate from the mode alone; the type
 * argument reaches only the log line.
 *
 * The built-in templates are one string per integer template type. Each describes a node
 * tree of FlexLayout, FrameLayout, Text, Image and VideoPlaceholder nodes under a main_template
 * root, next to a template_info block that carries an sdk_version value.
 */
public class FlexTemplates extends TemplateBase {

	/**
	 * Six template strings. Most pair a bg_image node with a video node and use mirrored
	 * visibility tests on image_mode: the image is 'visible' unless image_mode is 5, 15, 154 or
	 * 50, and the video frame is 'visible' only for those values. For image_mode 15 the image is
	 * gone and the video is shown; for 3 the reverse holds, so exactly one of the two is laid out.
	 * The third string quotes its keys and the others leave them bare, so any parser used on them
	 * must accept both forms. Several strings carry a Lottie shake overlay whose amplitude
	 * expression `shake_value < 12 ? 12 : shake_value` raises 8 to 12 and keeps 20 as 20.
	 */
	private static String[] flexTemplates = new String[] {
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"1.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"id: \"flex_layout\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: \"0\",\n" +
					"flexDirection: \"column\",\n" +
					"background: \"#ffffff\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"bg_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"235\",\n" +
					"marginTop: \"10\",\n" +
					"marginLeft: \"10\",\n" +
					"marginRight: \"10\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${image[0].url}\",\n" +
					"gravity: \"center\",\n" +
					"visibility: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"frame_layout\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"235\",\n" +
					"marginTop: \"10\",\n" +
					"marginLeft: \"10\",\n" +
					"marginRight: \"10\",\n" +
					"visibility: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\"\n" +
					"},\n" +
					"{\n" +
					"id: \"corver_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"235\",\n" +
					"marginTop: \"0\",\n" +
					"visibility: \"gone\",\n" +
					"background: \"#50000000\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"logo_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"48\",\n" +
					"height: \"48\",\n" +
					"marginTop: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${icon.url}\",\n" +
					"borderRadius: \"24\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"logo_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source!=null && source!='' ? source : app.app_name}\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"10\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"button\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${button_text}\",\n" +
					"paddingLeft: \"4\",\n" +
					"paddingRight: \"4\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"marginTop: \"20\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#1A73E8\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"13\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"title\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${title}\",\n" +
					"marginTop: \"10\",\n" +
					"marginLeft: \"10\",\n" +
					"marginRight: \"10\",\n" +
					"textColor: \"#000000\",\n" +
					"background: \"#ffffff\",\n" +
					"textAlign: \"left\",\n" +
					"textSize: \"14\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"bottom_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"marginLeft: \"10\",\n" +
					"marginTop: \"10\",\n" +
					"marginRight: \"10\",\n" +
					"marginBottom: \"10\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"logo_icon\",\n" +
					"name: \"Image\",\n" +
					"width: \"44\",\n" +
					"height: \"17\",\n" +
					"marginLeft: \"0\",\n" +
					"marginTop: \"0\",\n" +
					"layoutGravity: \"left|center_vertical\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"source\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source!=null && source!='' ? source : app.app_name}\",\n" +
					"marginLeft: \"46\",\n" +
					"marginTop: \"0\",\n" +
					"layoutGravity: \"left|center_vertical\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"textColor: \"#161823\",\n" +
					"background: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"12\",\n" +
					"alignSelf: \"center\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"close\",\n" +
					"name: \"Image\",\n" +
					"width: \"13\",\n" +
					"height: \"13\",\n" +
					"alignSelf: \"center\",\n" +
					"marginRight: \"0\",\n" +
					"marginTop: \"0\",\n" +
					"layoutGravity: \"right|center_vertical\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_mpNativebanner_close.png\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"}\n",
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"id: \"flex_layout\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"background: \"#ffffff\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"onShow: {\n" +
					"type: \"viewRegister\",\n" +
					"nodeId: \"flex_layout\",\n" +
					"params: {\n" +
					"viewRegister: \"true\"\n" +
					"}\n" +
					"},\n" +
					"onDismiss: {\n" +
					"type: \"viewUnRegister\",\n" +
					"nodeId: \"flex_layout\",\n" +
					"params: {\n" +
					"viewUnRegister: \"true\"\n" +
					"}\n" +
					"},\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"top_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"40\",\n" +
					"marginTop: \"15\",\n" +
					"marginLeft: \"0\",\n" +
					"marginRight: \"0\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"background: \"#ffffff\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"logo_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"40\",\n" +
					"height: \"40\",\n" +
					"marginTop: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${icon.url}\",\n" +
					"borderRadius: \"6\",\n" +
					"layoutGravity: \"center_horizontal\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"close\",\n" +
					"name: \"Image\",\n" +
					"width: \"12\",\n" +
					"height: \"12\",\n" +
					"marginRight: \"12\",\n" +
					"marginTop: \"11\",\n" +
					"layoutGravity: \"top|right\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_mpNativebanner_close.png\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"app_name\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source == null || source=='' ? app.app_name : source}\",\n" +
					"marginTop: \"8\",\n" +
					"textColor: \"#000000\",\n" +
					"textAlign: \"center\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"16\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"app_desc\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${title}\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#34352422\",\n" +
					"textAlign: \"center\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"14\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"frame_layout\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: \"12\",\n" +
					"marginLeft: \"12\",\n" +
					"marginRight: \"12\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"bg_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"scaleType: \"${image_mode == 16 ? 'fitCenter' : 'centerCrop'}\",\n" +
					"src: \"${image[0].url}\",\n" +
					"gravity: \"center\",\n" +
					"visibility: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"frame_layout_content\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"visibility: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"marginTop: \"0\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"onTap: {\n" +
					"type: \"pauseVideo\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"corver_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"marginTop: \"0\",\n" +
					"visibility: \"gone\",\n" +
					"background: \"#50000000\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"corver_logo_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"48\",\n" +
					"height: \"48\",\n" +
					"marginTop: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${icon.url}\",\n" +
					"borderRadius: \"24\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"logo_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source == null || source=='' ? app.app_name : source}\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"10\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"jump_tip\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${button_text}\",\n" +
					"paddingLeft: \"4\",\n" +
					"paddingRight: \"4\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"marginTop: \"20\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#1A73E8\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"13\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"logo_icon\",\n" +
					"name: \"Image\",\n" +
					"width: \"44\",\n" +
					"height: \"17\",\n" +
					"marginLeft: \"0\",\n" +
					"marginBottom: \"0\",\n" +
					"layoutGravity: \"left|bottom\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"lottie_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"marginTop: \"0\",\n" +
					"background: \"#50000000\",\n" +
					"click: \"false\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"lottie_center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"shake_phone\",\n" +
					"name: \"Lottie\",\n" +
					"width: \"120\",\n" +
					"height: \"120\",\n" +
					"borderRadius: \"60\",\n" +
					"background: \"#60000000\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"local://shake_phone\",\n" +
					"loop: \"true\",\n" +
					"autoReverse: \"false\",\n" +
					"progress: \"1.0\",\n" +
					"speed: \"1.0\",\n" +
					"cacheEnable: \"true\",\n" +
					"shouldRasterize: \"false\",\n" +
					"from: \"0.0\",\n" +
					"to: \"1.0\",\n" +
					"onShake: {\n" +
					"type: \"clickEvent\",\n" +
					"shakeAmplitude: \"${shake_value < 12 ? 12: shake_value}\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"shake_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"跳转至详情页或第三方应用\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"16\",\n" +
					"textStyle: \"bold\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\"\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"button\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"40\",\n" +
					"text: \"${button_text!=null && button_text!='' ? button_text:'点击下载'}\",\n" +
					"marginLeft: \"12\",\n" +
					"marginRight: \"12\",\n" +
					"marginTop: \"12\",\n" +
					"marginBottom: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#1A73E8\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"13\",\n" +
					"textStyle: \"bold\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"animatorSet: {\n" +
					"ordering: \"sequentially\",\n" +
					"animators: [\n" +
					"{\n" +
					"duration: \"1000\",\n" +
					"type: \"rotation\",\n" +
					"values: [\n" +
					"0,\n" +
					"10,\n" +
					"-10,\n" +
					"10,\n" +
					"-10,\n" +
					"10,\n" +
					"-10,\n" +
					"0\n" +
					"],\n" +
					"startDelay: \"0\",\n" +
					"loop: \"1\",\n" +
					"interpolator: \"accelerate\"\n" +
					"},\n" +
					"{\n" +
					"duration: \"200\",\n" +
					"type: \"rotation\",\n" +
					"values: [\n" +
					"0\n" +
					"],\n" +
					"startDelay: \"1000\",\n" +
					"loop: \"1\",\n" +
					"interpolator: \"accelerate\"\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"}\n",
			"{\n" +
					"  \"template_info\": {\n" +
					"    \"sdk_version\": \"2.0.0\"\n" +
					"  },\n" +
					"  \"main_template\": {\n" +
					"    \"id\": \"frame_layout\",\n" +
					"    \"name\": \"FrameLayout\",\n" +
					"    \"width\": \"match_parent\",\n" +
					"    \"height\": \"wrap_content\",\n" +
					"    \"children\": [\n" +
					"      {\n" +
					"        \"id\": \"flex_layout\",\n" +
					"        \"name\": \"FlexLayout\",\n" +
					"        \"width\": \"match_parent\",\n" +
					"        \"height\": \"wrap_content\",\n" +
					"        \"marginLeft\": \"10\",\n" +
					"        \"marginRight\": \"10\",\n" +
					"        \"marginTop\": \"10\",\n" +
					"        \"marginBottom\": \"10\",\n" +
					"        \"flexDirection\": \"column\",\n" +
					"        \"background\": \"#ffffff\",\n" +
					"        \"onTap\": {\n" +
					"          \"type\": \"clickEvent\",\n" +
					"          \"success\": {\n" +
					"            \"type\": \"onDismiss\",\n" +
					"            \"nodeId\": \"lottie_container\"\n" +
					"          }\n" +
					"        },\n" +
					"        \"onShow\": {\n" +
					"          \"type\": \"viewRegister\",\n" +
					"          \"nodeId\": \"flex_layout\",\n" +
					"          \"params\": {\n" +
					"            \"viewRegister\": \"true\"\n" +
					"          }\n" +
					"        },\n" +
					"        \"onDismiss\": {\n" +
					"          \"type\": \"viewUnRegister\",\n" +
					"          \"nodeId\": \"flex_layout\",\n" +
					"          \"params\": {\n" +
					"            \"viewUnRegister\": \"true\"\n" +
					"          }\n" +
					"        },\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"id\": \"frame_layout\",\n" +
					"            \"name\": \"FrameLayout\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"id\": \"bg_image\",\n" +
					"                \"name\": \"Image\",\n" +
					"                \"width\": \"match_parent\",\n" +
					"                \"ratio\": \"1.78\",\n" +
					"                \"scaleType\": \"${image_mode == 16 ? 'fitCenter' : 'centerCrop'}\",\n" +
					"                \"src\": \"${image[0].url}\",\n" +
					"                \"gravity\": \"center\",\n" +
					"                \"visibility\": \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"clickEvent\"\n" +
					"                }\n" +
					"              },\n" +
					"              {\n" +
					"                \"id\": \"frame_layout\",\n" +
					"                \"name\": \"FrameLayout\",\n" +
					"                \"width\": \"match_parent\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"visibility\": \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"clickEvent\"\n" +
					"                },\n" +
					"                \"children\": [\n" +
					"                  {\n" +
					"                    \"id\": \"VideoPlaceholder\",\n" +
					"                    \"name\": \"VideoPlaceholder\",\n" +
					"                    \"width\": \"match_parent\",\n" +
					"                    \"ratio\": \"1.78\",\n" +
					"                    \"onTap\": {\n" +
					"                      \"type\": \"pauseVideo\"\n" +
					"                    }\n" +
					"                  }\n" +
					"                ]\n" +
					"              },\n" +
					"              {\n" +
					"                \"id\": \"lottie_container\",\n" +
					"                \"name\": \"FrameLayout\",\n" +
					"                \"width\": \"match_parent\",\n" +
					"                \"ratio\": \"1.78\",\n" +
					"                \"marginTop\": \"0\",\n" +
					"                \"click\": \"false\",\n" +
					"                \"background\": \"#50000000\",\n" +
					"                \"children\": [\n" +
					"                  {\n" +
					"                    \"id\": \"lottie_center_container\",\n" +
					"                    \"name\": \"FlexLayout\",\n" +
					"                    \"width\": \"wrap_content\",\n" +
					"                    \"height\": \"wrap_content\",\n" +
					"                    \"flexDirection\": \"column\",\n" +
					"                    \"layoutGravity\": \"center\",\n" +
					"                    \"alignItems\": \"center\",\n" +
					"                    \"children\": [\n" +
					"                      {\n" +
					"                        \"id\": \"shake-phone\",\n" +
					"                        \"name\": \"Lottie\",\n" +
					"                        \"width\": \"120\",\n" +
					"                        \"height\": \"120\",\n" +
					"                        \"borderRadius\": \"60\",\n" +
					"                        \"background\": \"#60000000\",\n" +
					"                        \"scaleType\": \"fitXY\",\n" +
					"                        \"src\": \"local://shake_phone\",\n" +
					"                        \"loop\": \"true\",\n" +
					"                        \"autoReverse\": \"false\",\n" +
					"                        \"progress\": \"1.0\",\n" +
					"                        \"speed\": \"1.0\",\n" +
					"                        \"cacheEnable\": \"true\",\n" +
					"                        \"shouldRasterize\": \"false\",\n" +
					"                        \"from\": \"0.0\",\n" +
					"                        \"to\": \"1.0\",\n" +
					"                        \"onShake\": {\n" +
					"                          \"type\": \"clickEvent\",\n" +
					"                          \"shakeAmplitude\": \"${shake_value < 12 ? 12: shake_value}\",\n" +
					"                          \"success\": {\n" +
					"                            \"type\": \"onDismiss\",\n" +
					"                            \"nodeId\": \"lottie_container\"\n" +
					"                          }\n" +
					"                        }\n" +
					"                      },\n" +
					"                      {\n" +
					"                        \"id\": \"shake_text\",\n" +
					"                        \"name\": \"Text\",\n" +
					"                        \"width\": \"wrap_content\",\n" +
					"                        \"height\": \"wrap_content\",\n" +
					"                        \"text\": \"跳转至详情页或第三方应用\",\n" +
					"                        \"paddingLeft\": \"2\",\n" +
					"                        \"paddingRight\": \"2\",\n" +
					"                        \"paddingTop\": \"2\",\n" +
					"                        \"paddingBottom\": \"2\",\n" +
					"                        \"marginTop\": \"12\",\n" +
					"                        \"textColor\": \"#ffffff\",\n" +
					"                        \"textAlign\": \"center\",\n" +
					"                        \"textSize\": \"16\",\n" +
					"                        \"textStyle\": \"bold\",\n" +
					"                        \"maxLines\": \"1\",\n" +
					"                        \"alignSelf\": \"center\"\n" +
					"                      }\n" +
					"                    ]\n" +
					"                  }\n" +
					"                ]\n" +
					"              }\n" +
					"            ]\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"app_name\",\n" +
					"            \"name\": \"Text\",\n" +
					"            \"width\": \"wrap_content\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"text\": \"${source == null||source=='' ? app.app_name : source}\",\n" +
					"            \"marginTop\": \"10\",\n" +
					"            \"marginLeft\": \"24\",\n" +
					"            \"textColor\": \"#000000\",\n" +
					"            \"textAlign\": \"left\",\n" +
					"            \"textStyle\": \"bold\",\n" +
					"            \"textSize\": \"16\",\n" +
					"            \"borderRadius\": \"2\",\n" +
					"            \"maxLines\": \"1\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"clickEvent\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"title\",\n" +
					"            \"name\": \"Text\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"text\": \"${title}\",\n" +
					"            \"marginTop\": \"10\",\n" +
					"            \"marginLeft\": \"24\",\n" +
					"            \"marginRight\": \"10\",\n" +
					"            \"textColor\": \"#50352422\",\n" +
					"            \"background\": \"#ffffff\",\n" +
					"            \"textAlign\": \"left\",\n" +
					"            \"textSize\": \"14\",\n" +
					"            \"maxLines\": \"1\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"clickEvent\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"text_container\",\n" +
					"            \"name\": \"FlexLayout\",\n" +
					"            \"width\": \"wrap_content\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"marginTop\": \"8\",\n" +
					"            \"marginLeft\": \"24\",\n" +
					"            \"flexDirection\": \"row\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"id\": \"tag_1\",\n" +
					"                \"name\": \"Text\",\n" +
					"                \"width\": \"wrap_content\",\n" +
					"                \"padding\": \"2\",\n" +
					"                \"borderRadius\": \"2\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"textAlign\": \"center\",\n" +
					"                \"textSize\": \"12\",\n" +
					"                \"background\": \"#09222435\",\n" +
					"                \"textColor\": \"#60222435\",\n" +
					"                \"maxLines\": \"1\",\n" +
					"                \"text\": \"${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!='' ?tpl_info.dynamic_creative.creative_tags[0] : ''}\",\n" +
					"                \"visibility\": \"${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!=''  ? 'visible':'gone'}\"\n" +
					"              },\n" +
					"              {\n" +
					"                \"id\": \"tag_2\",\n" +
					"                \"name\": \"Text\",\n" +
					"                \"width\": \"wrap_content\",\n" +
					"                \"marginLeft\": \"5\",\n" +
					"                \"padding\": \"2\",\n" +
					"                \"borderRadius\": \"2\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"textAlign\": \"center\",\n" +
					"                \"textSize\": \"12\",\n" +
					"                \"background\": \"#09222435\",\n" +
					"                \"textColor\": \"#60222435\",\n" +
					"                \"maxLines\": \"1\",\n" +
					"                \"text\": \"${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!='' ?tpl_info.dynamic_creative.creative_tags[1] : ''}\",\n" +
					"                \"visibility\": \"${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!=''  ? 'visible':'gone'}\"\n" +
					"              },\n" +
					"              {\n" +
					"                \"id\": \"tag_3\",\n" +
					"                \"name\": \"Text\",\n" +
					"                \"width\": \"wrap_content\",\n" +
					"                \"marginLeft\": \"5\",\n" +
					"                \"padding\": \"2\",\n" +
					"                \"borderRadius\": \"2\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"textAlign\": \"center\",\n" +
					"                \"textSize\": \"12\",\n" +
					"                \"background\": \"#09222435\",\n" +
					"                \"textColor\": \"#60222435\",\n" +
					"                \"maxLines\": \"1\",\n" +
					"                \"text\": \"${tpl_info.dynamic_creative.creative_tags[2]!=null && tpl_info.dynamic_creative.creative_tags[2]!='' ?tpl_info.dynamic_creative.creative_tags[2] : ''}\",\n" +
					"                \"visibility\": \"${tpl_info.dynamic_creative.creative_tags[2]!=null && tpl_info.dynamic_creative.creative_tags[2]!=''  ? 'visible':'gone'}\"\n" +
					"              }\n" +
					"            ]\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"bottom_container\",\n" +
					"            \"name\": \"FlexLayout\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"flexDirection\": \"row\",\n" +
					"            \"marginTop\": \"10\",\n" +
					"            \"marginBottom\": \"10\",\n" +
					"            \"justifyContent\": \"space_between\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"clickEvent\"\n" +
					"            },\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"id\": \"logo_icon\",\n" +
					"                \"name\": \"Image\",\n" +
					"                \"width\": \"44\",\n" +
					"                \"height\": \"17\",\n" +
					"                \"marginRight\": \"2\",\n" +
					"                \"scaleType\": \"fitXY\",\n" +
					"                \"src\": \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"                \"alignSelf\": \"center\",\n" +
					"                \"flexShrink\": \"1\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"openPolicy\"\n" +
					"                }\n" +
					"              },\n" +
					"              {\n" +
					"                \"id\": \"close\",\n" +
					"                \"name\": \"Image\",\n" +
					"                \"width\": \"13\",\n" +
					"                \"height\": \"13\",\n" +
					"                \"alignSelf\": \"center\",\n" +
					"                \"marginRight\": \"0\",\n" +
					"                \"scaleType\": \"fitXY\",\n" +
					"                \"flexShrink\": \"1\",\n" +
					"                \"src\": \"http://static.cdn.example/sdk-static/resources/bu_mpNativebanner_close.png\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"dislike\"\n" +
					"                }\n" +
					"              }\n" +
					"            ]\n" +
					"          }\n" +
					"        ]\n" +
					"      }\n" +
					"    ]\n" +
					"  }\n" +
					"}",
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"borderWidth: 0,\n" +
					"background: \"rgba(255,255,255,0)\",\n" +
					"id: \"root\",\n" +
					"name: \"FrameLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"id: \"virtualMixFlexLayout_root\",\n" +
					"flexDirection: \"column\",\n" +
					"name: \"FlexLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"ratio: 1.78,\n" +
					"marginTop: 10,\n" +
					"marginLeft: 10,\n" +
					"marginBottom: 10,\n" +
					"marginRight: 10,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"transparent\",\n" +
					"scaleType: \"centerInside\",\n" +
					"id: \"7ca4ef\",\n" +
					"name: \"FrameLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"src: \"${image[0].url}\",\n" +
					"availability: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}\",\n" +
					"scaleType: \"${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}\",\n" +
					"isBgGaussianBlur: true,\n" +
					"id: \"videoImageBudgetImage_7ca4ef\",\n" +
					"name: \"Image\"\n" +
					"},\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"availability: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}\",\n" +
					"src: \"${video.video_url}\",\n" +
					"coverSrc: \"${image[0].url}\",\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"onTap: {\n" +
					"type: \"pauseVideo\",\n" +
					"success: {\n" +
					"type: \"onShow\",\n" +
					"nodeId: \"convertViewShowPlayButtonFrame_7ca4ef\"\n" +
					"}\n" +
					"},\n" +
					"onVideoProgress: {\n" +
					"actions: [\n" +
					"{\n" +
					"progress: 90,\n" +
					"type: \"onShow\",\n" +
					"nodeId: \"corver_container\"\n" +
					"}\n" +
					"],\n" +
					"type: \"timeline\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"layoutGravity: \"bottom|left\",\n" +
					"width: 44,\n" +
					"height: 15,\n" +
					"scaleType: \"fitCenter\",\n" +
					"flexShrink: 1,\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"id: \"056a20\",\n" +
					"name: \"Image\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"flexDirection: \"row\",\n" +
					"layoutGravity: \"top|left\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexWrap: \"nowrap\",\n" +
					"justifyContent: \"space_between\",\n" +
					"alignItems: \"flex_start\",\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"linear-gradient(180deg, rgba(22,24,35,0.6) 0%, rgba(22,24,35,0.0001) 100%)\",\n" +
					"id: \"a36104\",\n" +
					"name: \"FlexLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: 10,\n" +
					"marginLeft: 5,\n" +
					"marginBottom: 10,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"textSize: 14,\n" +
					"textColor: \"rgba(255,255,255,1)\",\n" +
					"textAlign: \"left\",\n" +
					"lines: 1,\n" +
					"maxLines: 1,\n" +
					"text: \"${title != null && title != '' ? title : tpl_info.dynamic_creative.live_room_data}\",\n" +
					"flexGrow: 2,\n" +
					"flexShrink: 2,\n" +
					"id: \"fc16c4\",\n" +
					"name: \"Text\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: 28,\n" +
					"height: 40,\n" +
					"paddingTop: 10,\n" +
					"paddingLeft: 12,\n" +
					"paddingBottom: 10,\n" +
					"paddingRight: 12,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"transparent\",\n" +
					"id: \"251c2d\",\n" +
					"name: \"FrameLayout\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"flexDirection: \"column\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"flexWrap: \"nowrap\",\n" +
					"justifyContent: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"rgba(0,0,0,0.5)\",\n" +
					"visibility: \"gone\",\n" +
					"id: \"corver_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: 48,\n" +
					"ratio: 1,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"borderRadius: 24,\n" +
					"background: \"transparent\",\n" +
					"src: \"${icon.url != null && icon.url != '' ? icon.url : live_ad.live_avatar_url}\",\n" +
					"scaleType: \"fitXY\",\n" +
					"id: \"b3005b\",\n" +
					"name: \"Image\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: 12,\n" +
					"paddingTop: 2,\n" +
					"paddingLeft: 2,\n" +
					"paddingBottom: 2,\n" +
					"paddingRight: 2,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"transparent\",\n" +
					"textSize: 10,\n" +
					"textColor: \"rgba(255,255,255,1)\",\n" +
					"textAlign: \"left\",\n" +
					"lines: 1,\n" +
					"maxLines: 1,\n" +
					"text: \"${(source != null && source != '' ? source : app.app_name) != null ? (source != null  && source != '' ? source : app.app_name) : live_ad.live_author_nickname}\",\n" +
					"flexGrow: 0,\n" +
					"flexShrink: 2,\n" +
					"id: \"cb22d8\",\n" +
					"name: \"Text\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: 20,\n" +
					"paddingTop: 5,\n" +
					"paddingLeft: 4,\n" +
					"paddingBottom: 5,\n" +
					"paddingRight: 4,\n" +
					"borderColor: \"#1A73E8\",\n" +
					"borderWidth: 1,\n" +
					"borderRadius: 2,\n" +
					"background: \"#1A73E8\",\n" +
					"textSize: 13,\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"lines: 1,\n" +
					"maxLines: 1,\n" +
					"text: \"${button_text}\",\n" +
					"flexGrow: 0,\n" +
					"flexShrink: 2,\n" +
					"id: \"159527\",\n" +
					"name: \"Text\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"background: \"#60000000\",\n" +
					"visibility: \"gone\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"id: \"convertViewShowPlayButtonFrame_7ca4ef\",\n" +
					"name: \"FrameLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: 50,\n" +
					"height: 50,\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_play.png\",\n" +
					"scaleType: \"fitCenter\",\n" +
					"layoutGravity: \"center\",\n" +
					"id: \"convertViewShowPlayButton_7ca4ef\",\n" +
					"name: \"Image\"\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"playVideo\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"convertViewShowPlayButtonFrame_7ca4ef\"\n" +
					"}\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"lottie_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"marginTop: \"0\",\n" +
					"background: \"#50000000\",\n" +
					"click: \"false\",\n" +
					"onTimer: {\n" +
					"type: \"onDismiss\",\n" +
					"delay: \"0\",\n" +
					"repeat: \"false\",\n" +
					"interval: \"5000\",\n" +
					"nodeId: \"lottie_container\",\n" +
					"params: { }\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"lottie_center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"shake_phone\",\n" +
					"name: \"Lottie\",\n" +
					"width: \"120\",\n" +
					"height: \"120\",\n" +
					"borderRadius: \"60\",\n" +
					"background: \"#60000000\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"local://shake_phone\",\n" +
					"loop: \"true\",\n" +
					"autoReverse: \"false\",\n" +
					"progress: \"1.0\",\n" +
					"speed: \"1.0\",\n" +
					"cacheEnable: \"true\",\n" +
					"shouldRasterize: \"false\",\n" +
					"from: \"0.0\",\n" +
					"to: \"1.0\",\n" +
					"onShake: {\n" +
					"type: \"clickEvent\",\n" +
					"shakeAmplitude: \"${shake_value < 12 ? 12: shake_value}\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"shake_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"跳转至详情页或第三方应用\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"16\",\n" +
					"textStyle: \"bold\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\"\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"flexDirection: \"row\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexWrap: \"nowrap\",\n" +
					"justifyContent: \"space_around\",\n" +
					"alignItems: \"center\",\n" +
					"paddingLeft: 10,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"transparent\",\n" +
					"id: \"4923e5\",\n" +
					"name: \"FlexLayout\",\n" +
					"h5_convertSource: \"origin(4923e5)(vessel)\",\n" +
					"children: [\n" +
					"{\n" +
					"width: 18,\n" +
					"ratio: 1,\n" +
					"marginTop: 4,\n" +
					"borderColor: \"#000000\",\n" +
					"marginBottom: 10,\n" +
					"borderWidth: 0,\n" +
					"borderRadius: 13,\n" +
					"background: \"transparent\",\n" +
					"src: \"${icon.url != null && icon.url != '' ? icon.url : live_ad.live_avatar_url}\",\n" +
					"scaleType: \"fitXY\",\n" +
					"id: \"c058e3\",\n" +
					"name: \"Image\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: 5,\n" +
					"marginLeft: 4,\n" +
					"marginBottom: 10,\n" +
					"paddingTop: 2,\n" +
					"paddingLeft: 2,\n" +
					"paddingBottom: 2,\n" +
					"paddingRight: 2,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"rgba(22,24,35,0)\",\n" +
					"textSize: 12,\n" +
					"textColor: \"rgba(22,24,35,0.34)\",\n" +
					"textAlign: \"left\",\n" +
					"lines: 1,\n" +
					"maxLines: 1,\n" +
					"text: \"${(source != null && source != '' ? source : app.app_name) != null ? (source != null  && source != '' ? source : app.app_name) : live_ad.live_author_nickname}\",\n" +
					"flexGrow: 0,\n" +
					"flexShrink: 0,\n" +
					"id: \"c85632\",\n" +
					"name: \"Text\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"maxLines: 1,\n" +
					"flexGrow: 2,\n" +
					"background: \"transparent\",\n" +
					"flexShrink: 2,\n" +
					"id: \"emptyPlaceHolder\",\n" +
					"name: \"Text\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"marginBottom: 10,\n" +
					"marginRight: 10,\n" +
					"paddingTop: 4,\n" +
					"paddingLeft: 4,\n" +
					"paddingBottom: 4,\n" +
					"paddingRight: 4,\n" +
					"borderColor: \"#1A73E8\",\n" +
					"borderWidth: 1,\n" +
					"borderRadius: 2,\n" +
					"background: \"transparent\",\n" +
					"textSize: 12,\n" +
					"textColor: \"#1A73E8\",\n" +
					"textAlign: \"center\",\n" +
					"lines: 1,\n" +
					"maxLines: 1,\n" +
					"text: \"${button_text}\",\n" +
					"flexGrow: 0,\n" +
					"flexShrink: 0,\n" +
					"id: \"03fdf0\",\n" +
					"name: \"Text\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"marginTop: 20,\n" +
					"marginRight: 20,\n" +
					"layoutGravity: \"top|right\",\n" +
					"width: 11,\n" +
					"height: 11,\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_close_gray.png\",\n" +
					"scaleType: \"fitXY\",\n" +
					"id: \"1327ae\",\n" +
					"name: \"Image\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"}" ,
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"id: \"frame_layout\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"background: \"#ffffff\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"onShow: {\n" +
					"type: \"viewRegister\",\n" +
					"nodeId: \"frame_layout\",\n" +
					"params: {\n" +
					"viewRegister: \"true\"\n" +
					"}\n" +
					"},\n" +
					"onDismiss: {\n" +
					"type: \"viewUnRegister\",\n" +
					"nodeId: \"frame_layout\",\n" +
					"params: {\n" +
					"viewUnRegister: \"true\"\n" +
					"}\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"flex_layout\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginLeft: \"10\",\n" +
					"marginTop: \"10\",\n" +
					"marginRight: \"10\",\n" +
					"flexDirection: \"column\",\n" +
					"background: \"#ffffff\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"frame_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"bg_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"scaleType: \"${image_mode == 16 ? 'fitCenter' : 'centerCrop'}\",\n" +
					"src: \"${image[0].url}\",\n" +
					"gravity: \"center\",\n" +
					"visibility: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"frame_layout\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"visibility: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"marginTop: \"0\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"onTap: {\n" +
					"type: \"pauseVideo\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"corver_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"1.78\",\n" +
					"marginTop: \"0\",\n" +
					"visibility: \"gone\",\n" +
					"background: \"#50000000\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"logo_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"48\",\n" +
					"height: \"48\",\n" +
					"marginTop: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${icon.url}\",\n" +
					"borderRadius: \"24\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"logo_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source == null || source=='' ? app.app_name : source}\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"10\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"button\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${button_text}\",\n" +
					"paddingLeft: \"4\",\n" +
					"paddingRight: \"4\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"marginTop: \"20\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#1A73E8\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"13\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"app_desc_bg\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"40\",\n" +
					"background: \"linear-gradient(180deg, rgba(22, 24, 35, 0.6) 0%, rgba(22, 24, 35, 0.0001) 100%)\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"app_desc\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${title}\",\n" +
					"marginTop: \"12\",\n" +
					"marginRight: \"37\",\n" +
					"marginLeft: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"left\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"14\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"ad_logo\",\n" +
					"name: \"Image\",\n" +
					"width: \"44\",\n" +
					"height: \"17\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"marginLeft: \"0\",\n" +
					"marginBottom: \"0\",\n" +
					"layoutGravity: \"left|bottom\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"close\",\n" +
					"name: \"Image\",\n" +
					"marginTop: \"8\",\n" +
					"marginRight: \"5\",\n" +
					"layoutGravity: \"top|right\",\n" +
					"width: \"25\",\n" +
					"height: \"25\",\n" +
					"borderRadius: \"14\",\n" +
					"borderColor: \"#ffffff\",\n" +
					"scaleType: \"fitCenter\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/csj_clear_close.png\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"bottom_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"34\",\n" +
					"flexDirection: \"row\",\n" +
					"marginTop: \"10\",\n" +
					"marginBottom: \"10\",\n" +
					"justifyContent: \"space_between\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"bottom_left_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"34\",\n" +
					"flexDirection: \"row\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"logo_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"18\",\n" +
					"height: \"18\",\n" +
					"marginTop: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${icon.url}\",\n" +
					"borderRadius: \"9\",\n" +
					"layoutGravity: \"center_horizontal\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"app_name\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source == null || source == '' ? app.app_name : source}\",\n" +
					"marginTop: \"0\",\n" +
					"marginLeft: \"12\",\n" +
					"textColor: \"#34222435\",\n" +
					"textAlign: \"left\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"12\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"tag_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"marginLeft: \"8\",\n" +
					"flexDirection: \"row\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"tag_1\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"marginLeft: \"5\",\n" +
					"padding: \"2\",\n" +
					"borderRadius: \"2\",\n" +
					"height: \"wrap_content\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"12\",\n" +
					"background: \"#09222435\",\n" +
					"textColor: \"#60222435\",\n" +
					"maxLines: \"1\",\n" +
					"text: \"${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!='' ?tpl_info.dynamic_creative.creative_tags[0] : ''}\",\n" +
					"visibility: \"${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!=''  ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"tag_2\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"marginLeft: \"5\",\n" +
					"padding: \"2\",\n" +
					"borderRadius: \"2\",\n" +
					"height: \"wrap_content\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"12\",\n" +
					"background: \"#09222435\",\n" +
					"textColor: \"#60222435\",\n" +
					"maxLines: \"1\",\n" +
					"text: \"${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!='' ?tpl_info.dynamic_creative.creative_tags[1] : ''}\",\n" +
					"visibility: \"${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!=''  ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"download_button\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"padding: \"4\",\n" +
					"marginRight: \"0\",\n" +
					"text: \"点击下载\",\n" +
					"textStyle: \"bold\",\n" +
					"textColor: \"#1A73E8\",\n" +
					"borderColor: \"#1A73E8\",\n" +
					"borderWidth: \"1\",\n" +
					"borderRadius: \"5\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"12\",\n" +
					"maxLines: \"1\",\n" +
					"flexShrink: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"lottie_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"marginTop: \"0\",\n" +
					"background: \"#50000000\",\n" +
					"onDown: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"lottie_center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"swipe_right\",\n" +
					"name: \"Lottie\",\n" +
					"marginTop: \"12\",\n" +
					"width: \"150\",\n" +
					"height: \"150\",\n" +
					"scaleType: \"fitXY\",\n" +
					"shakeAmplitude: \"10\",\n" +
					"src: \"local://swipe_right\",\n" +
					"loop: \"true\",\n" +
					"autoReverse: \"false\",\n" +
					"progress: \"1.0\",\n" +
					"speed: \"1.0\",\n" +
					"cacheEnable: \"true\",\n" +
					"shouldRasterize: \"false\",\n" +
					"from: \"0.0\",\n" +
					"to: \"1.0\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"shake_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"跳转至详情页或第三方应用\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"16\",\n" +
					"textStyle: \"bold\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"}",
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"id: \"frame_layout\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"marginTop: \"0\",\n" +
					"background: \"#ffffff\",\n" +
					"onShow: {\n" +
					"type: \"viewRegister\",\n" +
					"nodeId: \"frame_layout\",\n" +
					"params: {\n" +
					"viewRegister: \"true\"\n" +
					"}\n" +
					"},\n" +
					"onDismiss: {\n" +
					"type: \"viewUnRegister\",\n" +
					"nodeId: \"frame_layout\",\n" +
					"params: {\n" +
					"viewUnRegister: \"true\"\n" +
					"}\n" +
					"},\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"bg_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"0.56\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${image[0].url}\",\n" +
					"gravity: \"center\",\n" +
					"visibility: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"layoutGravity: \"center\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"0.56\",\n" +
					"visibility: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"pauseVideo\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"bottom_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"125\",\n" +
					"layoutGravity: \"bottom\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"app_desc_bg\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"125\",\n" +
					"layoutGravity: \"bottom\",\n" +
					"background: \"linear-gradient(180deg, rgba(0, 0, 0, 0.0001) 0%, rgba(0, 0, 0, 0.6) 100%)\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"bottom_flex_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"marginBottom: \"68\",\n" +
					"layoutGravity: \"bottom\",\n" +
					"alignItems: \"center\",\n" +
					"visibility: \"visible\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"banner_icon\",\n" +
					"name: \"Image\",\n" +
					"width: \"49\",\n" +
					"height: \"49\",\n" +
					"borderRadius: \"2\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${icon.url}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"text_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"height: \"45\",\n" +
					"marginLeft: \"12\",\n" +
					"flexDirection: \"column\",\n" +
					"justifyContent: \"space_between\",\n" +
					"flexGrow: \"1\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"text_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"app_name\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source == null || source=='' ? app.app_name:source}\",\n" +
					"textSize: \"18\",\n" +
					"maxLines: \"1\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textStyle: \"bold\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"tag_1\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"marginLeft: \"5\",\n" +
					"padding: \"2\",\n" +
					"borderRadius: \"2\",\n" +
					"height: \"wrap_content\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"12\",\n" +
					"background: \"#F0EDED\",\n" +
					"textColor: \"#60222435\",\n" +
					"maxLines: \"1\",\n" +
					"text: \"${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!='' ?tpl_info.dynamic_creative.creative_tags[0] : ''}\",\n" +
					"visibility: \"${tpl_info.dynamic_creative.creative_tags[0]!=null && tpl_info.dynamic_creative.creative_tags[0]!=''  ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"tag_2\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"marginLeft: \"5\",\n" +
					"padding: \"2\",\n" +
					"borderRadius: \"2\",\n" +
					"height: \"wrap_content\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"12\",\n" +
					"background: \"#F0EDED\",\n" +
					"textColor: \"#60222435\",\n" +
					"maxLines: \"1\",\n" +
					"text: \"${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!='' ?tpl_info.dynamic_creative.creative_tags[1] : ''}\",\n" +
					"visibility: \"${tpl_info.dynamic_creative.creative_tags[1]!=null && tpl_info.dynamic_creative.creative_tags[1]!=''  ? 'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"app_desc\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${title}\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"left\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"12\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"button\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"40\",\n" +
					"text: \"${button_text!=null && button_text!='' ? button_text:'点击下载'}\",\n" +
					"marginLeft: \"12\",\n" +
					"marginRight: \"12\",\n" +
					"marginBottom: \"16\",\n" +
					"layoutGravity: \"bottom\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#1A73E8\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"16\",\n" +
					"textStyle: \"bold\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"animatorSet: {\n" +
					"ordering: \"sequentially\",\n" +
					"animators: [\n" +
					"{\n" +
					"duration: \"1000\",\n" +
					"type: \"rotation\",\n" +
					"values: [\n" +
					"0,\n" +
					"10,\n" +
					"-10,\n" +
					"10,\n" +
					"-10,\n" +
					"10,\n" +
					"-10,\n" +
					"0\n" +
					"],\n" +
					"startDelay: \"0\",\n" +
					"loop: \"infinite\",\n" +
					"interpolator: \"accelerate\"\n" +
					"},\n" +
					"{\n" +
					"duration: \"200\",\n" +
					"type: \"rotation\",\n" +
					"values: [\n" +
					"0\n" +
					"],\n" +
					"startDelay: \"1000\",\n" +
					"loop: \"infinite\",\n" +
					"interpolator: \"accelerate\"\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"ad_logo\",\n" +
					"name: \"Image\",\n" +
					"width: \"44\",\n" +
					"height: \"17\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"marginLeft: \"0\",\n" +
					"marginTop: \"0\",\n" +
					"layoutGravity: \"left|top\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"lottie_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"marginTop: \"0\",\n" +
					"background: \"#50000000\",\n" +
					"onSlide: {\n" +
					"type: \"clickEvent\",\n" +
					"slideDirection: \"right\",\n" +
					"slideThreshold: \"20\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"lottie_center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"alignItems: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"swipe_right\",\n" +
					"name: \"Lottie\",\n" +
					"marginTop: \"0\",\n" +
					"width: \"150\",\n" +
					"height: \"150\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"local://swipe_right\",\n" +
					"loop: \"true\",\n" +
					"autoReverse: \"false\",\n" +
					"progress: \"1.0\",\n" +
					"speed: \"1.0\",\n" +
					"cacheEnable: \"true\",\n" +
					"shouldRasterize: \"false\",\n" +
					"from: \"0.0\",\n" +
					"to: \"1.0\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"shake_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"跳转至详情页或第三方应用\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"16\",\n" +
					"textStyle: \"bold\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"lottie_container\"\n" +
					"}\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"close\",\n" +
					"name: \"Image\",\n" +
					"marginTop: \"10\",\n" +
					"marginRight: \"10\",\n" +
					"layoutGravity: \"right|top\",\n" +
					"width: \"25\",\n" +
					"height: \"25\",\n" +
					"scaleType: \"fitCenter\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_splashZoomOutClose.png\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"}\n",
	};

	/**
	 * Two video-card template strings. The first has a full-width VideoPlaceholder at ratio 0.56,
	 * with a logo row, a mute toggle, a text dislike button, a legacy info block, a bottom info
	 * card and a hidden dark cover. In the logo row, ad_logo is visible when adx_name is null or
	 * '' and adx_logo is visible otherwise, so exactly one of the two appears. The mute image
	 * picks its source from `setting.voice_control == true`, and its muteVideo action carries both
	 * image sources so the toggle can switch between them. The legacy block is shown only when
	 * interaction_type is 4 and the developer-name and app_version fields are all non-empty; any
	 * failing check gives 'gone'.
	 */
	private static String[] frameTemplates = new String[] {
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"id: \"frame_layout\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"background: \"44ffa000\",\n" +
					"borderRadius: \"6\",\n" +
					"height: \"wrap_content\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"0.56\",\n" +
					"layoutGravity: \"center\",\n" +
					"coverSrc: \"${video.cover_url}\",\n" +
					"src: \"${video.video_url}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"logo_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"80\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"layoutGravity: \"left|top\",\n" +
					"marginLeft: \"17\",\n" +
					"marginTop: \"12\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"ad_logo\",\n" +
					"name: \"Image\",\n" +
					"width: \"40\",\n" +
					"height: \"17\",\n" +
					"flexShrink: \"0\",\n" +
					"alignSelf: \"center\",\n" +
					"src: \"https://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"scaleType: \"fitXY\",\n" +
					"visibility: \"${adx_name==null||adx_name==''?'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"adx_logo\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"17\",\n" +
					"alignSelf: \"center\",\n" +
					"flexShrink: \"0\",\n" +
					"background: \"#1F161823\",\n" +
					"visibility: \"${adx_name==null||adx_name==''?'gone':'visible'}\",\n" +
					"textSize: \"8\",\n" +
					"text: \"${adx_name}\",\n" +
					"textColor: \"#BFFFFFFF\",\n" +
					"textAlign: \"center\",\n" +
					"borderRadius: \"3\",\n" +
					"padding: \"2\"\n" +
					"},\n" +
					"{\n" +
					"id: \"mute_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"30\",\n" +
					"height: \"30\",\n" +
					"marginLeft: \"15\",\n" +
					"padding: \"7\",\n" +
					"flexShrink: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"background: \"#00222435\",\n" +
					"src: \"${setting.voice_control == true ? 'https://static.cdn.example/sdk-static/resources/bu_voice_silent.png' : 'http://static.cdn.example/sdk-static/resources/bu_voice.png'}\",\n" +
					"onTap: {\n" +
					"type: \"muteVideo\",\n" +
					"video_control: \"1\",\n" +
					"muteSrc: \"https://static.cdn.example/sdk-static/resources/bu_voice_silent.png\",\n" +
					"unmuteSrc: \"https://static.cdn.example/sdk-static/resources/bu_voice.png\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"dislike\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"反馈\",\n" +
					"marginRight: \"16\",\n" +
					"marginTop: \"12\",\n" +
					"paddingLeft: \"8\",\n" +
					"paddingRight: \"8\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"layoutGravity: \"right|top\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#50000000\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"14\",\n" +
					"borderRadius: \"14\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"legacy_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginLeft: \"16\",\n" +
					"flexDirection: \"column\",\n" +
					"visibility: \"${interaction_type!=4||tpl_info.dynamic_creative.developer_name==null||dynamic_creative.developer_name==''||tpl_info.dynamic_creative.app_version==null||tpl_info.dynamic_creative.app_version==''?'gone':'visible'}\",\n" +
					"marginTop: \"50\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"developer_name\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${tpl_info.dynamic_creative.developer_name}\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"shadowColor: \"#26000000\",\n" +
					"shadowRadius: \"2\",\n" +
					"shadowDx: \"0\",\n" +
					"shadowDy: \"2\",\n" +
					"maxLines: \"1\"\n" +
					"},\n" +
					"{\n" +
					"id: \"flex_legacy_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: \"7\",\n" +
					"flexDirection: \"row\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"function_desc\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"功能\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"shadowColor: \"#26000000\",\n" +
					"shadowRadius: \"2\",\n" +
					"shadowDx: \"0\",\n" +
					"shadowDy: \"2\",\n" +
					"onTap: {\n" +
					"type: \"openAppFunctionDesc\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"split_line_01\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \" | \",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"shadowColor: \"#26000000\",\n" +
					"shadowRadius: \"2\",\n" +
					"shadowDx: \"0\",\n" +
					"shadowDy: \"2\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"permission\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"权限\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"shadowColor: \"#26000000\",\n" +
					"shadowRadius: \"2\",\n" +
					"shadowDx: \"0\",\n" +
					"shadowDy: \"2\",\n" +
					"onTap: {\n" +
					"type: \"openAppPermission\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"split_line_02\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \" | \",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"shadowColor: \"#26000000\",\n" +
					"shadowRadius: \"2\",\n" +
					"shadowDx: \"0\",\n" +
					"shadowDy: \"2\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"privacy_policy\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"隐私\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"onTap: {\n" +
					"type: \"openAppPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"privacy_policy\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"marginLeft: \"8\",\n" +
					"text: \"${'版本号:' + tpl_info.dynamic_creative.app_version}\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"shadowColor: \"#26000000\",\n" +
					"shadowRadius: \"2\",\n" +
					"shadowDx: \"0\",\n" +
					"shadowDy: \"2\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"bottom_card_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"layoutGravity: \"bottom\",\n" +
					"background: \"#57000000\",\n" +
					"borderRadius: \"5\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"marginBottom: \"16\",\n" +
					"flexDirection: \"column\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"top_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"70\",\n" +
					"marginTop: \"16\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"flexDirection: \"row\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"card_icon\",\n" +
					"name: \"Image\",\n" +
					"width: \"70\",\n" +
					"height: \"70\",\n" +
					"flexShrink: \"0\",\n" +
					"borderRadius: \"10\",\n" +
					"src: \"${icon.url}\",\n" +
					"scaleType: \"fitXY\"\n" +
					"},\n" +
					"{\n" +
					"id: \"bottom_text_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"70\",\n" +
					"flexDirection: \"column\",\n" +
					"marginLeft: \"5\",\n" +
					"justifyContent: \"space_between\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"text_top_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"card_title_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source==null||source==''?app.app_name:source}\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"18\",\n" +
					"ellipsize: \"end\",\n" +
					"maxLines: \"1\"\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"card_content_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${title}\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"14\",\n" +
					"maxLine: \"2\",\n" +
					"ellipsize: \"end\"\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"card_download_btn\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"36\",\n" +
					"background: \"#FA6725\",\n" +
					"marginTop: \"8\",\n" +
					"marginBottom: \"16\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"text: \"${button_text==null||button_text==''?'查看详情':button_text}\",\n" +
					"textAlign: \"center\",\n" +
					"textColor: \"#ffffff\",\n" +
					"borderRadius: \"18\",\n" +
					"textSize: \"16\"\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"corver_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"background: \"#CC000000\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"visibility: \"gone\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"center_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"layoutGravity: \"center\",\n" +
					"marginLeft: \"55\",\n" +
					"marginRight: \"55\",\n" +
					"alignItems: \"center\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"logo_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"70\",\n" +
					"height: \"70\",\n" +
					"marginTop: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${icon.url}\",\n" +
					"borderRadius: \"10\"\n" +
					"},\n" +
					"{\n" +
					"id: \"logo_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source==null||source==''?app.app_name:source}\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"20\",\n" +
					"borderRadius: \"2\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\"\n" +
					"},\n" +
					"{\n" +
					"id: \"cover_content_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${title}\",\n" +
					"paddingLeft: \"2\",\n" +
					"paddingRight: \"2\",\n" +
					"paddingTop: \"2\",\n" +
					"paddingBottom: \"2\",\n" +
					"marginTop: \"12\",\n" +
					"textColor: \"#ffffff\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"16\",\n" +
					"borderRadius: \"2\",\n" +
					"ellipsize: \"end\",\n" +
					"maxLines: \"2\",\n" +
					"alignSelf: \"center\"\n" +
					"},\n" +
					"{\n" +
					"id: \"button\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"36\",\n" +
					"text: \"${button_text==null||button_text==''?'查看详情':button_text}\",\n" +
					"paddingLeft: \"4\",\n" +
					"paddingRight: \"4\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"marginTop: \"20\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#FA6725\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"15\",\n" +
					"borderRadius: \"18\",\n" +
					"maxLines: \"1\",\n" +
					"alignSelf: \"center\"\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"}",
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"id: \"flex_layout\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"borderRadius: \"6\",\n" +
					"background: \"#ffffff\",\n" +
					"flexDirection: \"column\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"frame_layout\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"${image_mode==5?'1.77':((image_mode==16 || image_mode==15)?'1':'1.77')}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"${image_mode==5?'1.77':'1'}\",\n" +
					"layoutGravity: \"center\",\n" +
					"visibility: \"${image_mode==15||image_mode==5? 'visible':'gone'}\",\n" +
					"coverSrc: \"${video.cover_url}\",\n" +
					"src: \"${video.video_url}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"image\",\n" +
					"name: \"Image\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"${image_mode==16?'1':'1.77'}\",\n" +
					"layoutGravity: \"center\",\n" +
					"visibility: \"${image_mode!=15&&image_mode!=5? 'visible':'gone'}\",\n" +
					"src: \"${image[0].url}\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"logo_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"85\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"layoutGravity: \"left|top\",\n" +
					"marginLeft: \"17\",\n" +
					"marginTop: \"12\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"ad_logo\",\n" +
					"name: \"Image\",\n" +
					"width: \"40\",\n" +
					"height: \"17\",\n" +
					"alignSelf: \"center\",\n" +
					"flexShrink: \"0\",\n" +
					"src: \"https://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"scaleType: \"fitXY\",\n" +
					"visibility: \"${adx_name==null||adx_name==''?'visible':'gone'}\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"adx_logo\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"17\",\n" +
					"alignSelf: \"center\",\n" +
					"flexShrink: \"0\",\n" +
					"background: \"#1F161823\",\n" +
					"visibility: \"${adx_name==null||adx_name==''?'gone':'visible'}\",\n" +
					"textSize: \"8\",\n" +
					"text: \"${adx_name}\",\n" +
					"textColor: \"#BFFFFFFF\",\n" +
					"textAlign: \"center\",\n" +
					"borderRadius: \"3\",\n" +
					"padding: \"2\"\n" +
					"},\n" +
					"{\n" +
					"id: \"mute_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"30\",\n" +
					"height: \"30\",\n" +
					"marginLeft: \"15\",\n" +
					"padding: \"7\",\n" +
					"flexShrink: \"0\",\n" +
					"scaleType: \"fitXY\",\n" +
					"background: \"#00222435\",\n" +
					"visibility: \"${image_mode!=15&&image_mode!=5? 'gone':'visible'}\",\n" +
					"src: \"${setting.voice_control == true ? 'https://static.cdn.example/sdk-static/resources/bu_voice_silent.png' : 'https://static.cdn.example/sdk-static/resources/bu_voice.png'}\",\n" +
					"onTap: {\n" +
					"type: \"muteVideo\",\n" +
					"video_control: \"1\",\n" +
					"muteSrc: \"https://static.cdn.example/sdk-static/resources/bu_voice_silent.png\",\n" +
					"unmuteSrc: \"https://static.cdn.example/sdk-static/resources/bu_voice.png\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"dislike\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"反馈\",\n" +
					"marginRight: \"16\",\n" +
					"marginTop: \"12\",\n" +
					"paddingLeft: \"8\",\n" +
					"paddingRight: \"8\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"layoutGravity: \"right|top\",\n" +
					"textColor: \"#ffffff\",\n" +
					"background: \"#1F000000\",\n" +
					"textAlign: \"center\",\n" +
					"textSize: \"14\",\n" +
					"borderRadius: \"14\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"ad_title_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: \"16\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"text: \"${title}\",\n" +
					"textColor: \"#303030\",\n" +
					"textSize: \"18\",\n" +
					"textStyle: \"bold\",\n" +
					"maxLines: \"2\",\n" +
					"ellipsize: \"end\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"line_layout\",\n" +
					"name: \"Image\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"1\",\n" +
					"background: \"#16303030\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"marginTop: \"16\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"top_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginTop: \"16\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"flexDirection: \"row\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"card_icon\",\n" +
					"name: \"Image\",\n" +
					"width: \"32\",\n" +
					"height: \"32\",\n" +
					"flexShrink: \"0\",\n" +
					"borderRadius: \"6\",\n" +
					"alignSelf: \"center\",\n" +
					"src: \"${icon.url}\",\n" +
					"scaleType: \"fitXY\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"bottom_text_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"column\",\n" +
					"marginLeft: \"10\",\n" +
					"justifyContent: \"space_between\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"card_title_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${source==null||source==''?app.app_name:source}\",\n" +
					"textColor: \"#303030\",\n" +
					"textStyle: \"bold\",\n" +
					"textSize: \"16\",\n" +
					"ellipsize: \"end\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"card_content_text\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${description}\",\n" +
					"textColor: \"#66303030\",\n" +
					"textSize: \"14\",\n" +
					"maxLine: \"2\",\n" +
					"ellipsize: \"end\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"download_btn\",\n" +
					"name: \"Text\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"44\",\n" +
					"background: \"#FA6725\",\n" +
					"marginTop: \"8\",\n" +
					"marginBottom: \"20\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"text: \"${button_text==null||button_text==''?'查看详情':button_text}\",\n" +
					"textAlign: \"center\",\n" +
					"textColor: \"#ffffff\",\n" +
					"borderRadius: \"22\",\n" +
					"textSize: \"16\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"}"
	};

	/**
	 * Three row template strings, each with a 16-unit padded FlexLayout root and a 138-wide media
	 * frame at ratio 1.52. The first two put the media on the left and a text column on the right;
	 * the third reverses this and keeps the frame at flexShrink 0 so the text column gives up
	 * width first. In each media frame, tapping the VideoPlaceholder runs pauseVideo and then
	 * shows the hidden convertViewShowPlayButtonFrame overlay. Tapping that overlay runs playVideo
	 * and then dismisses the overlay, so the two taps alternate. The image test lets image_mode
	 * 166 through, and so does the video test, so for 166 both nodes are 'available'.
	 */
	private static String[] rowTemplates = new String[] {
			"{\n" +
					"  \"template_info\": {\n" +
					"    \"sdk_version\": \"2.0.0\"\n" +
					"  },\n" +
					"  \"main_template\": {\n" +
					"    \"flexDirection\": \"row\",\n" +
					"    \"width\": \"match_parent\",\n" +
					"    \"height\": \"wrap_content\",\n" +
					"    \"flexWrap\": \"nowrap\",\n" +
					"    \"justifyContent\": \"space_around\",\n" +
					"    \"alignItems\": \"flex_start\",\n" +
					"    \"paddingTop\": 16,\n" +
					"    \"paddingLeft\": 16,\n" +
					"    \"paddingBottom\": 16,\n" +
					"    \"paddingRight\": 16,\n" +
					"    \"borderWidth\": 0,\n" +
					"    \"background\": \"rgba(255, 255, 255, 0)\",\n" +
					"    \"id\": \"root\",\n" +
					"    \"name\": \"FlexLayout\",\n" +
					"    \"children\": [\n" +
					"      {\n" +
					"        \"width\": 138,\n" +
					"        \"ratio\": 1.52,\n" +
					"        \"borderColor\": \"#000000\",\n" +
					"        \"borderWidth\": 0,\n" +
					"        \"background\": \"transparent\",\n" +
					"        \"scaleType\": \"centerInside\",\n" +
					"        \"id\": \"0a961a\",\n" +
					"        \"name\": \"FrameLayout\",\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"match_parent\",\n" +
					"            \"src\": \"${image[0].url}\",\n" +
					"            \"availability\": \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}\",\n" +
					"            \"scaleType\": \"${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}\",\n" +
					"            \"isBgGaussianBlur\": true,\n" +
					"            \"id\": \"videoImageBudgetImage_0a961a\",\n" +
					"            \"name\": \"Image\"\n" +
					"          },\n" +
					"          {\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"match_parent\",\n" +
					"            \"availability\": \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}\",\n" +
					"            \"src\": \"${video.video_url}\",\n" +
					"            \"coverSrc\": \"${image[0].url}\",\n" +
					"            \"id\": \"VideoPlaceholder\",\n" +
					"            \"name\": \"VideoPlaceholder\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"pauseVideo\",\n" +
					"              \"success\": {\n" +
					"                \"type\": \"onShow\",\n" +
					"                \"nodeId\": \"convertViewShowPlayButtonFrame_0a961a\"\n" +
					"              }\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"layoutGravity\": \"bottom|right\",\n" +
					"            \"width\": 44,\n" +
					"            \"height\": 15,\n" +
					"            \"scaleType\": \"fitCenter\",\n" +
					"            \"flexShrink\": 1,\n" +
					"            \"src\": \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"            \"id\": \"5d6729\",\n" +
					"            \"name\": \"Image\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"openPolicy\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"background\": \"#60000000\",\n" +
					"            \"visibility\": \"gone\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"match_parent\",\n" +
					"            \"id\": \"convertViewShowPlayButtonFrame_0a961a\",\n" +
					"            \"name\": \"FrameLayout\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"width\": 50,\n" +
					"                \"height\": 50,\n" +
					"                \"src\": \"http://static.cdn.example/sdk-static/resources/bu_play.png\",\n" +
					"                \"scaleType\": \"fitCenter\",\n" +
					"                \"layoutGravity\": \"center\",\n" +
					"                \"id\": \"convertViewShowPlayButton_0a961a\",\n" +
					"                \"name\": \"Image\"\n" +
					"              }\n" +
					"            ],\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"playVideo\",\n" +
					"              \"success\": {\n" +
					"                \"type\": \"onDismiss\",\n" +
					"                \"nodeId\": \"convertViewShowPlayButtonFrame_0a961a\"\n" +
					"              }\n" +
					"            }\n" +
					"          }\n" +
					"        ],\n" +
					"        \"onTap\": {\n" +
					"          \"type\": \"clickEvent\"\n" +
					"        }\n" +
					"      },\n" +
					"      {\n" +
					"        \"flexDirection\": \"column\",\n" +
					"        \"width\": \"match_parent\",\n" +
					"        \"height\": \"wrap_content\",\n" +
					"        \"flexWrap\": \"nowrap\",\n" +
					"        \"justifyContent\": \"flex_start\",\n" +
					"        \"alignItems\": \"space_between\",\n" +
					"        \"borderColor\": \"#000000\",\n" +
					"        \"borderWidth\": 0,\n" +
					"        \"background\": \"transparent\",\n" +
					"        \"flexGrow\": 2,\n" +
					"        \"flexShrink\": 2,\n" +
					"        \"id\": \"4a0d34\",\n" +
					"        \"name\": \"FlexLayout\",\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"width\": \"wrap_content\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"marginTop\": 2,\n" +
					"            \"marginLeft\": 12,\n" +
					"            \"marginBottom\": 4,\n" +
					"            \"paddingTop\": 2,\n" +
					"            \"paddingBottom\": 2,\n" +
					"            \"paddingRight\": 2,\n" +
					"            \"borderColor\": \"#000000\",\n" +
					"            \"borderWidth\": 0,\n" +
					"            \"background\": \"transparent\",\n" +
					"            \"textSize\": 15,\n" +
					"            \"textColor\": \"rgba(0, 0, 0, 1)\",\n" +
					"            \"textAlign\": \"left\",\n" +
					"            \"lines\": 1,\n" +
					"            \"maxLines\": 1,\n" +
					"            \"text\": \"${source != null && source != '' ? source : app.app_name}\",\n" +
					"            \"id\": \"39ac2b\",\n" +
					"            \"name\": \"Text\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"clickEvent\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"width\": \"200\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"marginLeft\": 12,\n" +
					"            \"marginBottom\": 19,\n" +
					"            \"borderColor\": \"#000000\",\n" +
					"            \"borderWidth\": 0,\n" +
					"            \"background\": \"transparent\",\n" +
					"            \"textSize\": 12,\n" +
					"            \"textColor\": \"rgba(22, 24, 35, 0.34)\",\n" +
					"            \"textAlign\": \"left\",\n" +
					"            \"lines\": 1,\n" +
					"            \"maxLines\": 1,\n" +
					"            \"ellipsize\": \"end\",\n" +
					"            \"text\": \"${title}\",\n" +
					"            \"textStyle\": \"bold\",\n" +
					"            \"id\": \"727088\",\n" +
					"            \"name\": \"Text\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"clickEvent\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"flexDirection\": \"row\",\n" +
					"            \"flexWrap\": \"nowrap\",\n" +
					"            \"alignItems\": \"flex_start\",\n" +
					"            \"justifyContent\": \"space_between\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"id\": \"virtualRowFlexLayout_4a0d34\",\n" +
					"            \"name\": \"FlexLayout\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"width\": \"wrap_content\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"marginLeft\": 12,\n" +
					"                \"paddingTop\": 4,\n" +
					"                \"paddingLeft\": 4,\n" +
					"                \"paddingBottom\": 4,\n" +
					"                \"paddingRight\": 4,\n" +
					"                \"borderColor\": \"#1A73E8\",\n" +
					"                \"borderWidth\": 1,\n" +
					"                \"borderRadius\": 2,\n" +
					"                \"background\": \"transparent\",\n" +
					"                \"textSize\": 12,\n" +
					"                \"textColor\": \"#1A73E8\",\n" +
					"                \"textAlign\": \"center\",\n" +
					"                \"lines\": 1,\n" +
					"                \"maxLines\": 1,\n" +
					"                \"text\": \"${button_text}\",\n" +
					"                \"flexGrow\": 0,\n" +
					"                \"flexShrink\": 2,\n" +
					"                \"id\": \"771901\",\n" +
					"                \"name\": \"Text\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"clickEvent\"\n" +
					"                }\n" +
					"              },\n" +
					"              {\n" +
					"                \"width\": 11,\n" +
					"                \"height\": 11,\n" +
					"                \"marginRight\": 25,\n" +
					"                \"src\": \"http://static.cdn.example/sdk-static/resources/bu_close_gray.png\",\n" +
					"                \"scaleType\": \"fitCenter\",\n" +
					"                \"id\": \"c2d888\",\n" +
					"                \"alignSelf\": \"center\",\n" +
					"                \"name\": \"Image\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"dislike\"\n" +
					"                }\n" +
					"              }\n" +
					"            ]\n" +
					"          }\n" +
					"        ],\n" +
					"        \"onTap\": {\n" +
					"          \"type\": \"clickEvent\"\n" +
					"        }\n" +
					"      }\n" +
					"    ],\n" +
					"    \"onTap\": {\n" +
					"      \"type\": \"clickEvent\"\n" +
					"    }\n" +
					"  }\n" +
					"}",
			"{\n" +
					"  \"template_info\": {\n" +
					"    \"sdk_version\": \"2.0.0\"\n" +
					"  },\n" +
					"  \"main_template\": {\n" +
					"    \"flexDirection\": \"row\",\n" +
					"    \"width\": \"match_parent\",\n" +
					"    \"height\": \"wrap_content\",\n" +
					"    \"flexWrap\": \"nowrap\",\n" +
					"    \"justifyContent\": \"space_around\",\n" +
					"    \"alignItems\": \"flex_start\",\n" +
					"    \"paddingTop\": 16,\n" +
					"    \"paddingLeft\": 16,\n" +
					"    \"paddingBottom\": 16,\n" +
					"    \"paddingRight\": 16,\n" +
					"    \"borderWidth\": 0,\n" +
					"    \"background\": \"#ffffff\",\n" +
					"    \"id\": \"root\",\n" +
					"    \"name\": \"FlexLayout\",\n" +
					"    \"children\": [\n" +
					"      {\n" +
					"        \"width\": 138,\n" +
					"        \"ratio\": 1.52,\n" +
					"        \"borderColor\": \"#000000\",\n" +
					"        \"borderWidth\": 0,\n" +
					"        \"background\": \"transparent\",\n" +
					"        \"scaleType\": \"centerInside\",\n" +
					"        \"id\": \"6cf38b\",\n" +
					"        \"name\": \"FrameLayout\",\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"match_parent\",\n" +
					"            \"src\": \"${image[0].url}\",\n" +
					"            \"availability\": \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}\",\n" +
					"            \"scaleType\": \"${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}\",\n" +
					"            \"isBgGaussianBlur\": true,\n" +
					"            \"id\": \"videoImageBudgetImage_6cf38b\",\n" +
					"            \"name\": \"Image\"\n" +
					"          },\n" +
					"          {\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"match_parent\",\n" +
					"            \"availability\": \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}\",\n" +
					"            \"src\": \"${video.video_url}\",\n" +
					"            \"coverSrc\": \"${image[0].url}\",\n" +
					"            \"id\": \"VideoPlaceholder\",\n" +
					"            \"name\": \"VideoPlaceholder\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"pauseVideo\",\n" +
					"              \"success\": {\n" +
					"                \"type\": \"onShow\",\n" +
					"                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
					"              }\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"layoutGravity\": \"bottom|right\",\n" +
					"            \"width\": 44,\n" +
					"            \"height\": 15,\n" +
					"            \"scaleType\": \"fitCenter\",\n" +
					"            \"flexShrink\": 1,\n" +
					"            \"src\": \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"            \"id\": \"5b5076\",\n" +
					"            \"name\": \"Image\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"openPolicy\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"background\": \"#60000000\",\n" +
					"            \"visibility\": \"gone\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"match_parent\",\n" +
					"            \"id\": \"convertViewShowPlayButtonFrame_6cf38b\",\n" +
					"            \"name\": \"FrameLayout\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"width\": 50,\n" +
					"                \"height\": 50,\n" +
					"                \"src\": \"http://static.cdn.example/sdk-static/resources/bu_play.png\",\n" +
					"                \"scaleType\": \"fitCenter\",\n" +
					"                \"layoutGravity\": \"center\",\n" +
					"                \"id\": \"convertViewShowPlayButton_6cf38b\",\n" +
					"                \"name\": \"Image\"\n" +
					"              }\n" +
					"            ],\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"playVideo\",\n" +
					"              \"success\": {\n" +
					"                \"type\": \"onDismiss\",\n" +
					"                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
					"              }\n" +
					"            }\n" +
					"          }\n" +
					"        ],\n" +
					"        \"onTap\": {\n" +
					"          \"type\": \"clickEvent\"\n" +
					"        }\n" +
					"      },\n" +
					"      {\n" +
					"        \"flexDirection\": \"column\",\n" +
					"        \"width\": \"match_parent\",\n" +
					"        \"height\": \"wrap_content\",\n" +
					"        \"flexWrap\": \"nowrap\",\n" +
					"        \"justifyContent\": \"flex_start\",\n" +
					"        \"alignItems\": \"flex_start\",\n" +
					"        \"borderColor\": \"#000000\",\n" +
					"        \"borderWidth\": 0,\n" +
					"        \"background\": \"transparent\",\n" +
					"        \"flexGrow\": 2,\n" +
					"        \"flexShrink\": 2,\n" +
					"        \"id\": \"6e715c\",\n" +
					"        \"name\": \"FlexLayout\",\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"width\": \"wrap_content\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"marginLeft\": 23,\n" +
					"            \"marginBottom\": 53,\n" +
					"            \"borderColor\": \"#000000\",\n" +
					"            \"borderWidth\": 0,\n" +
					"            \"background\": \"transparent\",\n" +
					"            \"textSize\": 15,\n" +
					"            \"textColor\": \"#222222\",\n" +
					"            \"textAlign\": \"left\",\n" +
					"            \"lines\": 1,\n" +
					"            \"maxLines\": 1,\n" +
					"            \"textStyle\": \"bold\",\n" +
					"            \"ellipsize\": \"end\",\n" +
					"            \"text\": \"${title}\",\n" +
					"            \"id\": \"bd5cfc\",\n" +
					"            \"name\": \"Text\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"clickEvent\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"flexDirection\": \"row\",\n" +
					"            \"flexWrap\": \"nowrap\",\n" +
					"            \"alignItems\": \"flex_start\",\n" +
					"            \"justifyContent\": \"space_between\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"id\": \"virtualRowFlexLayout_6e715c\",\n" +
					"            \"name\": \"FlexLayout\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"width\": \"wrap_content\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"marginLeft\": 23,\n" +
					"                \"paddingTop\": 2,\n" +
					"                \"paddingLeft\": 2,\n" +
					"                \"paddingBottom\": 2,\n" +
					"                \"paddingRight\": 2,\n" +
					"                \"borderColor\": \"#000000\",\n" +
					"                \"borderWidth\": 0,\n" +
					"                \"background\": \"transparent\",\n" +
					"                \"textSize\": 13,\n" +
					"                \"textColor\": \"#999999\",\n" +
					"                \"textAlign\": \"left\",\n" +
					"                \"lines\": 1,\n" +
					"                \"maxLines\": 1,\n" +
					"                \"text\": \"${source != null && source != '' ? source : app.app_name}\",\n" +
					"                \"flexGrow\": 0,\n" +
					"                \"flexShrink\": 0,\n" +
					"                \"id\": \"e5a85b\",\n" +
					"                \"name\": \"Text\",\n" +
					"                \"h5_convertSource\": \"origin(e5a85b)(source)\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"clickEvent\"\n" +
					"                }\n" +
					"              },\n" +
					"              {\n" +
					"                \"width\": 11,\n" +
					"                \"height\": 11,\n" +
					"                \"src\": \"http://static.cdn.example/sdk-static/resources/bu_close_gray.png\",\n" +
					"                \"scaleType\": \"fitXY\",\n" +
					"                \"flexShrink\": \"0\",\n" +
					"                \"id\": \"c4df7f\",\n" +
					"                \"name\": \"Image\",\n" +
					"                \"alignSelf\": \"center\",\n" +
					"                \"onTap\": {\n" +
					"                  \"type\": \"dislike\"\n" +
					"                }\n" +
					"              }\n" +
					"            ]\n" +
					"          }\n" +
					"        ],\n" +
					"        \"onTap\": {\n" +
					"          \"type\": \"clickEvent\"\n" +
					"        }\n" +
					"      }\n" +
					"    ],\n" +
					"    \"onTap\": {\n" +
					"      \"type\": \"clickEvent\"\n" +
					"    }\n" +
					"  }\n" +
					"}",
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"flexDirection: \"row\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexWrap: \"nowrap\",\n" +
					"justifyContent: \"space_around\",\n" +
					"alignItems: \"flex_start\",\n" +
					"paddingTop: 16,\n" +
					"paddingLeft: 16,\n" +
					"paddingBottom: 16,\n" +
					"paddingRight: 16,\n" +
					"borderWidth: 0,\n" +
					"background: \"#ffffff\",\n" +
					"id: \"root\",\n" +
					"name: \"FlexLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"flexDirection: \"column\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"90\",\n" +
					"flexWrap: \"nowrap\",\n" +
					"justifyContent: \"space_between\",\n" +
					"alignItems: \"flex_start\",\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"transparent\",\n" +
					"flexGrow: 2,\n" +
					"flexShrink: 2,\n" +
					"id: \"c54c94\",\n" +
					"name: \"FlexLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"marginRight: 23,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"transparent\",\n" +
					"textSize: 15,\n" +
					"textColor: \"#222222\",\n" +
					"textAlign: \"left\",\n" +
					"lines: 1,\n" +
					"maxLines: 1,\n" +
					"text: \"${title}\",\n" +
					"id: \"b0040a\",\n" +
					"name: \"Text\",\n" +
					"ellipsize: \"end\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"flexDirection: \"row\",\n" +
					"flexWrap: \"nowrap\",\n" +
					"alignItems: \"flex_start\",\n" +
					"justifyContent: \"space_between\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"id: \"virtualRowFlexLayout_c54c94\",\n" +
					"alginItems: \"center\",\n" +
					"name: \"FlexLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: \"154\",\n" +
					"height: \"wrap_content\",\n" +
					"paddingTop: 2,\n" +
					"paddingLeft: 2,\n" +
					"paddingBottom: 2,\n" +
					"paddingRight: 0,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"ellipsize: \"end\",\n" +
					"background: \"transparent\",\n" +
					"textSize: 13,\n" +
					"textColor: \"#999999\",\n" +
					"textAlign: \"left\",\n" +
					"lines: 1,\n" +
					"maxLines: 1,\n" +
					"text: \"${source != null&&source!='' ? source : app.app_name}\",\n" +
					"flexGrow: 2,\n" +
					"flexShrink: 0,\n" +
					"id: \"e6997a\",\n" +
					"name: \"Text\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: 15,\n" +
					"height: 11,\n" +
					"marginRight: 23,\n" +
					"paddingTop: 2,\n" +
					"paddingLeft: 4,\n" +
					"paddingBottom: 2,\n" +
					"paddingRight: 4,\n" +
					"borderColor: \"rgba(255, 255, 255, 0.2)\",\n" +
					"borderWidth: 1,\n" +
					"borderRadius: 8,\n" +
					"background: \"transparent\",\n" +
					"textSize: 10,\n" +
					"textColor: \"rgba(22, 24, 35, 0.34)\",\n" +
					"textAlign: \"center\",\n" +
					"lines: 2,\n" +
					"flexShrink: \"0\",\n" +
					"maxLines: 2,\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_close_gray.png\",\n" +
					"id: \"0f9ce8\",\n" +
					"name: \"Image\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"width: 138,\n" +
					"ratio: 1.52,\n" +
					"borderColor: \"#000000\",\n" +
					"borderWidth: 0,\n" +
					"background: \"transparent\",\n" +
					"scaleType: \"centerInside\",\n" +
					"id: \"0e525b\",\n" +
					"flexShrink: \"0\",\n" +
					"name: \"FrameLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"src: \"${image[0].url}\",\n" +
					"availability: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available':'unavailable'}\",\n" +
					"scaleType: \"centerCrop\",\n" +
					"isBgGaussianBlur: true,\n" +
					"id: \"videoImageBudgetImage_0e525b\",\n" +
					"name: \"Image\"\n" +
					"},\n" +
					"{\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"availability: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available':'unavailable'}\",\n" +
					"src: \"${video.video_url}\",\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"onTap: {\n" +
					"type: \"pauseVideo\",\n" +
					"success: {\n" +
					"type: \"onShow\",\n" +
					"nodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n" +
					"}\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"6d716b\",\n" +
					"name: \"Image\",\n" +
					"width: \"44\",\n" +
					"height: \"15\",\n" +
					"marginBottom: 0,\n" +
					"marginRight: 0,\n" +
					"paddingTop: 0,\n" +
					"paddingBottom: 0,\n" +
					"layoutGravity: \"bottom|right\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"flexShrink: \"1\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"background: \"#60000000\",\n" +
					"visibility: \"gone\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"match_parent\",\n" +
					"id: \"convertViewShowPlayButtonFrame_0e525b\",\n" +
					"name: \"FrameLayout\",\n" +
					"children: [\n" +
					"{\n" +
					"width: 50,\n" +
					"height: 50,\n" +
					"src: \"http://static.cdn.example/sdk-static/resources/bu_play.png\",\n" +
					"scaleType: \"fitCenter\",\n" +
					"layoutGravity: \"center\",\n" +
					"id: \"convertViewShowPlayButton_0e525b\",\n" +
					"name: \"Image\"\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"playVideo\",\n" +
					"success: {\n" +
					"type: \"onDismiss\",\n" +
					"nodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n" +
					"}\n" +
					"}\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"],\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"}"
	};

	/**
	 * Two full-height card template strings at ratio 0.56 for live-room ads. Both take the
	 * VideoPlaceholder source from live_ad.live_feed_url when image_mode is 166 and from
	 * video.video_url otherwise. In the first, the title falls back from
	 * live_room_data.author_nickname to source, then to app.app_name, then to a fixed caption. The
	 * detail line shows title when live_watch_count is null or ''. Otherwise it shows
	 * app.comment_num for a negative count, the raw count below 10000, and count/10000 with 'w+'
	 * above that: 25000 takes that last branch, and a fixed suffix follows. The second string adds
	 * a coupon card that is 'gone' when coupon is null or has_coupon is false.
	 */
	private static String[] adTemplates = new String[] {
			"{\n" +
					"template_info: {\n" +
					"sdk_version: \"2.0.0\"\n" +
					"},\n" +
					"main_template: {\n" +
					"id: \"ad_content\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"0.56\",\n" +
					"marginLeft: \"12\",\n" +
					"marginRight: \"12\",\n" +
					"marginTop: \"12\",\n" +
					"borderRadius: \"6\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"VideoPlaceholder\",\n" +
					"name: \"VideoPlaceholder\",\n" +
					"width: \"match_parent\",\n" +
					"ratio: \"0.56\",\n" +
					"src: \"${image_mode==166?live_ad.live_feed_url : video.video_url}\",\n" +
					"gravity: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"top_bar\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"justifyContent: \"space_between\",\n" +
					"marginTop: \"12\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"mute_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"30\",\n" +
					"height: \"30\",\n" +
					"padding: \"7\",\n" +
					"src: \"${setting.voice_control == true ? 'https://static.cdn.example/sdk-static/resources/bu_voice_silent.png' : 'https://static.cdn.example/sdk-static/resources/bu_voice.png'}\",\n" +
					"scaleType: \"fitXY\",\n" +
					"marginLeft: \"12\",\n" +
					"onTap: {\n" +
					"type: \"muteVideo\",\n" +
					"video_control: \"1\",\n" +
					"muteSrc: \"https://static.cdn.example/sdk-static/resources/bu_voice_silent.png\",\n" +
					"unmuteSrc: \"https://static.cdn.example/sdk-static/resources/bu_voice.png\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"feedback\",\n" +
					"name: \"Text\",\n" +
					"text: \"反馈\",\n" +
					"textSize: \"12\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"paddingLeft: \"8\",\n" +
					"paddingRight: \"8\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"background: \"#50000000\",\n" +
					"textAlign: \"center\",\n" +
					"borderRadius: \"13\",\n" +
					"marginRight: \"12\",\n" +
					"onTap: {\n" +
					"type: \"dislike\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"center_button_container\",\n" +
					"name: \"FrameLayout\",\n" +
					"width: \"150\",\n" +
					"height: \"50\",\n" +
					"layoutGravity: \"bottom|center_horizontal\",\n" +
					"marginBottom: \"160\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"center_outer_button_bg\",\n" +
					"name: \"Image\",\n" +
					"width: \"150\",\n" +
					"height: \"50\",\n" +
					"layoutGravity: \"center\",\n" +
					"paddingLeft: \"5\",\n" +
					"paddingRight: \"5\",\n" +
					"paddingTop: \"5\",\n" +
					"paddingBottom: \"5\",\n" +
					"background: \"#00ffffff\",\n" +
					"borderRadius: \"25\",\n" +
					"borderWidth: \"1\",\n" +
					"borderColor: \"#33FFFFFF\",\n" +
					"animatorSet: {\n" +
					"ordering: \"together\",\n" +
					"animators: [\n" +
					"{\n" +
					"duration: \"500\",\n" +
					"loop: \"infinite\",\n" +
					"loopMode: \"normal\",\n" +
					"startDelay: \"2000\",\n" +
					"type: \"scaleX\",\n" +
					"valueFrom: \"0.96\",\n" +
					"valueTo: \"1\",\n" +
					"interpolator: \"decelerate\"\n" +
					"},\n" +
					"{\n" +
					"duration: \"500\",\n" +
					"loop: \"infinite\",\n" +
					"loopMode: \"normal\",\n" +
					"startDelay: \"2000\",\n" +
					"type: \"scaleY\",\n" +
					"valueFrom: \"0.96\",\n" +
					"valueTo: \"1\",\n" +
					"interpolator: \"decelerate\"\n" +
					"},\n" +
					"{\n" +
					"duration: \"500\",\n" +
					"loop: \"infinite\",\n" +
					"loopMode: \"normal\",\n" +
					"startDelay: \"2000\",\n" +
					"type: \"alpha\",\n" +
					"valueFrom: \"0\",\n" +
					"valueTo: \"0.2\",\n" +
					"interpolator: \"decelerate\"\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"center_inline_button_bg\",\n" +
					"name: \"Image\",\n" +
					"width: \"140\",\n" +
					"height: \"40\",\n" +
					"layoutGravity: \"center\",\n" +
					"background: \"#33000000\",\n" +
					"paddingLeft: \"20\",\n" +
					"paddingRight: \"20\",\n" +
					"paddingTop: \"10\",\n" +
					"paddingBottom: \"10\",\n" +
					"borderRadius: \"20\",\n" +
					"borderWidth: \"1\",\n" +
					"borderColor: \"#66FFFFFF\",\n" +
					"animatorSet: {\n" +
					"ordering: \"together\",\n" +
					"animators: [\n" +
					"{\n" +
					"duration: \"1000\",\n" +
					"loop: \"infinite\",\n" +
					"loopMode: \"normal\",\n" +
					"startDelay: \"2000\",\n" +
					"type: \"scaleX\",\n" +
					"valueFrom: \"1\",\n" +
					"valueTo: \"0.96\",\n" +
					"interpolator: \"decelerate\"\n" +
					"},\n" +
					"{\n" +
					"duration: \"1000\",\n" +
					"loop: \"infinite\",\n" +
					"loopMode: \"normal\",\n" +
					"startDelay: \"2000\",\n" +
					"type: \"scaleY\",\n" +
					"valueFrom: \"1\",\n" +
					"valueTo: \"0.96\",\n" +
					"interpolator: \"decelerate\"\n" +
					"},\n" +
					"{\n" +
					"duration: \"500\",\n" +
					"loop: \"infinite\",\n" +
					"loopMode: \"normal\",\n" +
					"startDelay: \"2500\",\n" +
					"type: \"scaleX\",\n" +
					"valueFrom: \"0.96\",\n" +
					"valueTo: \"1\",\n" +
					"interpolator: \"decelerate\"\n" +
					"},\n" +
					"{\n" +
					"duration: \"500\",\n" +
					"loop: \"infinite\",\n" +
					"loopMode: \"normal\",\n" +
					"startDelay: \"2500\",\n" +
					"type: \"scaleY\",\n" +
					"valueFrom: \"0.96\",\n" +
					"valueTo: \"1\",\n" +
					"interpolator: \"decelerate\"\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"center_button\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"点击进入直播间\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"16\",\n" +
					"textStyle: \"bold\",\n" +
					"background: \"#00ffffff\",\n" +
					"layoutGravity: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"download_bar\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"60\",\n" +
					"marginBottom: \"20\",\n" +
					"marginLeft: \"16\",\n" +
					"marginRight: \"16\",\n" +
					"flexDirection: \"row\",\n" +
					"justifyContent: \"flex_start\",\n" +
					"layoutGravity: \"left|bottom\",\n" +
					"background: \"#80000000\",\n" +
					"borderRadius: \"6\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"},\n" +
					"children: [\n" +
					"{\n" +
					"id: \"shop_image\",\n" +
					"name: \"Image\",\n" +
					"width: \"34\",\n" +
					"height: \"34\",\n" +
					"scaleType: \"fitXY\",\n" +
					"src: \"${image_mode==166 ? tpl_info.dynamic_creative.live_room_data.avata_url:icon.url}\",\n" +
					"borderRadius: \"17\",\n" +
					"marginLeft: \"8\",\n" +
					"flexShrink: \"0\",\n" +
					"alignSelf: \"center\"\n" +
					"},\n" +
					"{\n" +
					"id: \"text_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"match_parent\",\n" +
					"height: \"34\",\n" +
					"marginLeft: \"10\",\n" +
					"marginRight: \"10\",\n" +
					"flexDirection: \"column\",\n" +
					"flexShrink: \"2\",\n" +
					"flexGrow: \"2\",\n" +
					"alignSelf: \"center\",\n" +
					"justifyContent: \"space_between\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"title_container\",\n" +
					"name: \"FlexLayout\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexDirection: \"row\",\n" +
					"children: [\n" +
					"{\n" +
					"id: \"title\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"flexShrink: \"2\",\n" +
					"text: \"${tpl_info.dynamic_creative.live_room_data.author_nickname==null||tpl_info.dynamic_creative.live_room_data.author_nickname==''?(source==null||source==''?(app.app_name==null||app.app_name==''?'来自抖音':app.app_name):source):tpl_info.dynamic_creative.live_room_data.author_nickname}\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"14\",\n" +
					"textStyle: \"bold\",\n" +
					"ellipsize: \"end\",\n" +
					"maxLines: \"1\"\n" +
					"},\n" +
					"{\n" +
					"id: \"ad_logo\",\n" +
					"name: \"Image\",\n" +
					"width: \"40\",\n" +
					"height: \"17\",\n" +
					"alignSelf: \"center\",\n" +
					"marginLeft: \"10\",\n" +
					"visibility: \"${adx_name==null||adx_name==''?'visible':'gone'}\",\n" +
					"flexShrink: \"0\",\n" +
					"src: \"https://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"scaleType: \"fitXY\",\n" +
					"onTap: {\n" +
					"type: \"openPolicy\"\n" +
					"}\n" +
					"},\n" +
					"{\n" +
					"id: \"adx_logo\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"17\",\n" +
					"alignSelf: \"center\",\n" +
					"flexShrink: \"0\",\n" +
					"background: \"#1F161823\",\n" +
					"marginLeft: \"10\",\n" +
					"visibility: \"${adx_name==null||adx_name==''?'gone':'visible'}\",\n" +
					"textSize: \"8\",\n" +
					"text: \"${adx_name}\",\n" +
					"textColor: \"#BFFFFFFF\",\n" +
					"textAlign: \"center\",\n" +
					"borderRadius: \"3\",\n" +
					"padding: \"2\"\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"detail\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"text: \"${live_ad.live_watch_count==null||live_ad.live_watch_count==''?title:((live_ad.live_watch_count<0 ? app.comment_num:(live_ad.live_watch_count < 10000 ? live_ad.live_watch_count : ((live_ad.live_watch_count/10000))+'w+'))+'人在看直播 ·来自抖音')}\",\n" +
					"textColor: \"#e5FFFFFF\",\n" +
					"textSize: \"10\",\n" +
					"textStyle: \"bold\",\n" +
					"ellipsize: \"end\",\n" +
					"maxLines: \"1\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"},\n" +
					"{\n" +
					"id: \"buy_button\",\n" +
					"name: \"Text\",\n" +
					"width: \"wrap_content\",\n" +
					"height: \"wrap_content\",\n" +
					"paddingLeft: \"12\",\n" +
					"paddingRight: \"12\",\n" +
					"paddingTop: \"6\",\n" +
					"paddingBottom: \"6\",\n" +
					"borderRadius: \"13\",\n" +
					"background: \"#FA6725\",\n" +
					"text: \"${button_text!=null&&button_text!=''?button_text:'立即查看'}\",\n" +
					"textAlign: \"center\",\n" +
					"textColor: \"#FFFFFF\",\n" +
					"textSize: \"12\",\n" +
					"maxLines: \"1\",\n" +
					"flexShrink: \"0\",\n" +
					"textStyle: \"bold\",\n" +
					"marginRight: \"12\",\n" +
					"alignSelf: \"center\",\n" +
					"onTap: {\n" +
					"type: \"clickEvent\"\n" +
					"}\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"]\n" +
					"}\n" +
					"}",
			"{\n" +
					"  \"template_info\": {\n" +
					"    \"sdk_version\": \"2.0.0\"\n" +
					"  },\n" +
					"  \"main_template\": {\n" +
					"    \"id\": \"ad_content\",\n" +
					"    \"name\": \"FrameLayout\",\n" +
					"    \"width\": \"match_parent\",\n" +
					"    \"ratio\": \"0.56\",\n" +
					"    \"marginLeft\": \"12\",\n" +
					"    \"marginRight\": \"12\",\n" +
					"    \"marginTop\": \"12\",\n" +
					"    \"borderRadius\": \"12\",\n" +
					"    \"onTap\": {\n" +
					"      \"type\": \"clickEvent\"\n" +
					"    },\n" +
					"    \"children\": [\n" +
					"      {\n" +
					"        \"id\": \"VideoPlaceholder\",\n" +
					"        \"name\": \"VideoPlaceholder\",\n" +
					"        \"width\": \"match_parent\",\n" +
					"        \"ratio\": \"0.56\",\n" +
					"        \"src\": \"${image_mode==166?live_ad.live_feed_url : video.video_url}\",\n" +
					"        \"gravity\": \"center\",\n" +
					"        \"onTap\": {\n" +
					"          \"type\": \"clickEvent\"\n" +
					"        }\n" +
					"      },\n" +
					"      {\n" +
					"        \"id\": \"top_bar\",\n" +
					"        \"name\": \"FlexLayout\",\n" +
					"        \"width\": \"match_parent\",\n" +
					"        \"height\": \"wrap_content\",\n" +
					"        \"flexDirection\": \"row\",\n" +
					"        \"justifyContent\": \"space_between\",\n" +
					"        \"marginTop\": \"12\",\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"id\": \"mute_image\",\n" +
					"            \"name\": \"Image\",\n" +
					"            \"width\": \"30\",\n" +
					"            \"height\": \"30\",\n" +
					"            \"padding\": \"7\",\n" +
					"            \"src\": \"${setting.voice_control == true ? 'https://static.cdn.example/sdk-static/resources/bu_voice_silent.png' : 'https://static.cdn.example/sdk-static/resources/bu_voice.png'}\",\n" +
					"            \"scaleType\": \"fitXY\",\n" +
					"            \"marginLeft\": \"12\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"muteVideo\",\n" +
					"              \"video_control\": \"1\",\n" +
					"              \"muteSrc\": \"https://static.cdn.example/sdk-static/resources/bu_voice_silent.png\",\n" +
					"              \"unmuteSrc\": \"https://static.cdn.example/sdk-static/resources/bu_voice.png\"\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"feedback\",\n" +
					"            \"name\": \"Text\",\n" +
					"            \"text\": \"反馈\",\n" +
					"            \"textSize\": \"12\",\n" +
					"            \"textColor\": \"#FFFFFF\",\n" +
					"            \"width\": \"wrap_content\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"paddingLeft\": \"8\",\n" +
					"            \"paddingRight\": \"8\",\n" +
					"            \"paddingTop\": \"5\",\n" +
					"            \"paddingBottom\": \"5\",\n" +
					"            \"background\": \"#50000000\",\n" +
					"            \"textAlign\": \"center\",\n" +
					"            \"borderRadius\": \"13\",\n" +
					"            \"marginRight\": \"12\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"dislike\"\n" +
					"            }\n" +
					"          }\n" +
					"        ]\n" +
					"      },\n" +
					"      {\n" +
					"        \"id\": \"center_button_container\",\n" +
					"        \"name\": \"FrameLayout\",\n" +
					"        \"width\": \"150\",\n" +
					"        \"height\": \"50\",\n" +
					"        \"layoutGravity\": \"bottom|center_horizontal\",\n" +
					"        \"marginBottom\": \"190\",\n" +
					"        \"onTap\": {\n" +
					"          \"type\": \"clickEvent\"\n" +
					"        },\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"id\": \"center_outer_button_bg\",\n" +
					"            \"name\": \"Image\",\n" +
					"            \"width\": \"150\",\n" +
					"            \"height\": \"50\",\n" +
					"            \"layoutGravity\": \"center\",\n" +
					"            \"paddingLeft\": \"5\",\n" +
					"            \"paddingRight\": \"5\",\n" +
					"            \"paddingTop\": \"5\",\n" +
					"            \"paddingBottom\": \"5\",\n" +
					"            \"background\": \"#00ffffff\",\n" +
					"            \"borderRadius\": \"25\",\n" +
					"            \"borderWidth\": \"1\",\n" +
					"            \"borderColor\": \"#33FFFFFF\",\n" +
					"            \"animatorSet\": {\n" +
					"              \"ordering\": \"together\",\n" +
					"              \"animators\": [\n" +
					"                {\n" +
					"                  \"duration\": \"500\",\n" +
					"                  \"loop\": \"infinite\",\n" +
					"                  \"loopMode\": \"normal\",\n" +
					"                  \"startDelay\": \"2000\",\n" +
					"                  \"type\": \"scaleX\",\n" +
					"                  \"valueFrom\": \"0.96\",\n" +
					"                  \"valueTo\": \"1\",\n" +
					"                  \"interpolator\": \"decelerate\"\n" +
					"                },\n" +
					"                {\n" +
					"                  \"duration\": \"500\",\n" +
					"                  \"loop\": \"infinite\",\n" +
					"                  \"loopMode\": \"normal\",\n" +
					"                  \"startDelay\": \"2000\",\n" +
					"                  \"type\": \"scaleY\",\n" +
					"                  \"valueFrom\": \"0.96\",\n" +
					"                  \"valueTo\": \"1\",\n" +
					"                  \"interpolator\": \"decelerate\"\n" +
					"                },\n" +
					"                {\n" +
					"                  \"duration\": \"500\",\n" +
					"                  \"loop\": \"infinite\",\n" +
					"                  \"loopMode\": \"normal\",\n" +
					"                  \"startDelay\": \"2000\",\n" +
					"                  \"type\": \"alpha\",\n" +
					"                  \"valueFrom\": \"0\",\n" +
					"                  \"valueTo\": \"0.2\",\n" +
					"                  \"interpolator\": \"decelerate\"\n" +
					"                }\n" +
					"              ]\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"center_inline_button_bg\",\n" +
					"            \"name\": \"Image\",\n" +
					"            \"width\": \"140\",\n" +
					"            \"height\": \"40\",\n" +
					"            \"layoutGravity\": \"center\",\n" +
					"            \"background\": \"#33000000\",\n" +
					"            \"paddingLeft\": \"20\",\n" +
					"            \"paddingRight\": \"20\",\n" +
					"            \"paddingTop\": \"10\",\n" +
					"            \"paddingBottom\": \"10\",\n" +
					"            \"borderRadius\": \"20\",\n" +
					"            \"borderWidth\": \"1\",\n" +
					"            \"borderColor\": \"#66FFFFFF\",\n" +
					"            \"animatorSet\": {\n" +
					"              \"ordering\": \"together\",\n" +
					"              \"animators\": [\n" +
					"                {\n" +
					"                  \"duration\": \"1000\",\n" +
					"                  \"loop\": \"infinite\",\n" +
					"                  \"loopMode\": \"normal\",\n" +
					"                  \"startDelay\": \"2000\",\n" +
					"                  \"type\": \"scaleX\",\n" +
					"                  \"valueFrom\": \"1\",\n" +
					"                  \"valueTo\": \"0.96\",\n" +
					"                  \"interpolator\": \"decelerate\"\n" +
					"                },\n" +
					"                {\n" +
					"                  \"duration\": \"1000\",\n" +
					"                  \"loop\": \"infinite\",\n" +
					"                  \"loopMode\": \"normal\",\n" +
					"                  \"startDelay\": \"2000\",\n" +
					"                  \"type\": \"scaleY\",\n" +
					"                  \"valueFrom\": \"1\",\n" +
					"                  \"valueTo\": \"0.96\",\n" +
					"                  \"interpolator\": \"decelerate\"\n" +
					"                },\n" +
					"                {\n" +
					"                  \"duration\": \"500\",\n" +
					"                  \"loop\": \"infinite\",\n" +
					"                  \"loopMode\": \"normal\",\n" +
					"                  \"startDelay\": \"2500\",\n" +
					"                  \"type\": \"scaleX\",\n" +
					"                  \"valueFrom\": \"0.96\",\n" +
					"                  \"valueTo\": \"1\",\n" +
					"                  \"interpolator\": \"decelerate\"\n" +
					"                },\n" +
					"                {\n" +
					"                  \"duration\": \"500\",\n" +
					"                  \"loop\": \"infinite\",\n" +
					"                  \"loopMode\": \"normal\",\n" +
					"                  \"startDelay\": \"2500\",\n" +
					"                  \"type\": \"scaleY\",\n" +
					"                  \"valueFrom\": \"0.96\",\n" +
					"                  \"valueTo\": \"1\",\n" +
					"                  \"interpolator\": \"decelerate\"\n" +
					"                }\n" +
					"              ]\n" +
					"            }\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"center_button\",\n" +
					"            \"name\": \"Text\",\n" +
					"            \"width\": \"wrap_content\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"text\": \"点击进入直播间\",\n" +
					"            \"textColor\": \"#FFFFFF\",\n" +
					"            \"textSize\": \"16\",\n" +
					"            \"textStyle\": \"bold\",\n" +
					"            \"background\": \"#00ffffff\",\n" +
					"            \"layoutGravity\": \"center\",\n" +
					"            \"onTap\": {\n" +
					"              \"type\": \"clickEvent\"\n" +
					"            }\n" +
					"          }\n" +
					"        ]\n" +
					"      },\n" +
					"      {\n" +
					"        \"id\": \"download_bar\",\n" +
					"        \"name\": \"FlexLayout\",\n" +
					"        \"width\": \"match_parent\",\n" +
					"        \"height\": \"wrap_content\",\n" +
					"        \"marginBottom\": \"20\",\n" +
					"        \"marginLeft\": \"16\",\n" +
					"        \"marginRight\": \"16\",\n" +
					"        \"layoutGravity\": \"bottom\",\n" +
					"        \"flexDirection\": \"column\",\n" +
					"        \"justifyContent\": \"flex_start\",\n" +
					"        \"background\": \"#50000000\",\n" +
					"        \"borderRadius\": \"6\",\n" +
					"        \"children\": [\n" +
					"          {\n" +
					"            \"id\": \"download_title_container\",\n" +
					"            \"name\": \"FlexLayout\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"wrap_content\",\n" +
					"            \"marginTop\": \"11\",\n" +
					"            \"marginLeft\": \"11\",\n" +
					"            \"marginRight\": \"11\",\n" +
					"            \"flexDirection\": \"row\",\n" +
					"            \"justifyContent\": \"flex_start\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"id\": \"shop_image\",\n" +
					"                \"name\": \"Image\",\n" +
					"                \"width\": \"34\",\n" +
					"                \"height\": \"34\",\n" +
					"                \"scaleType\": \"fitXY\",\n" +
					"                \"flexShrink\": \"0\",\n" +
					"                \"src\": \"${tpl_info.dynamic_creative.live_room_data.avata_url}\",\n" +
					"                \"borderRadius\": \"17\",\n" +
					"                \"marginLeft\": \"8\"\n" +
					"              },\n" +
					"              {\n" +
					"                \"id\": \"text_container\",\n" +
					"                \"name\": \"FlexLayout\",\n" +
					"                \"width\": \"match_parent\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"marginLeft\": \"4\",\n" +
					"                \"marginRight\": \"4\",\n" +
					"                \"flexDirection\": \"row\",\n" +
					"                \"flexShrink\": \"2\",\n" +
					"                \"flexGrow\": \"2\",\n" +
					"                \"alignSelf\": \"center\",\n" +
					"                \"children\": [\n" +
					"                  {\n" +
					"                    \"id\": \"title\",\n" +
					"                    \"name\": \"Text\",\n" +
					"                    \"width\": \"wrap_content\",\n" +
					"                    \"height\": \"wrap_content\",\n" +
					"                    \"text\": \"${tpl_info.dynamic_creative.live_room_data.author_nickname + '官方直播·来自抖音'}\",\n" +
					"                    \"textColor\": \"#FFFFFF\",\n" +
					"                    \"textSize\": \"14\",\n" +
					"                    \"textStyle\": \"bold\",\n" +
					"                    \"ellipsize\": \"end\",\n" +
					"                    \"maxLines\": \"1\"\n" +
					"                  },\n" +
					"                  {\n" +
					"                    \"id\": \"ad_logo\",\n" +
					"                    \"name\": \"Image\",\n" +
					"                    \"width\": \"40\",\n" +
					"                    \"height\": \"17\",\n" +
					"                    \"alignSelf\": \"center\",\n" +
					"                    \"marginLeft\": \"10\",\n" +
					"                    \"flexShrink\": \"0\",\n" +
					"                    \"visibility\": \"${adx_name==null||adx_name==''?'visible':'gone'}\",\n" +
					"                    \"src\": \"https://static.cdn.example/sdk-static/resources/bu_logoAd.png\",\n" +
					"                    \"scaleType\": \"fitXY\",\n" +
					"                    \"onTap\": {\n" +
					"                      \"type\": \"openPolicy\"\n" +
					"                    }\n" +
					"                  },\n" +
					"                  {\n" +
					"                    \"id\": \"adx_logo\",\n" +
					"                    \"name\": \"Text\",\n" +
					"                    \"width\": \"wrap_content\",\n" +
					"                    \"height\": \"17\",\n" +
					"                    \"alignSelf\": \"center\",\n" +
					"                    \"flexShrink\": \"0\",\n" +
					"                    \"background\": \"#1F161823\",\n" +
					"                    \"marginLeft\": \"10\",\n" +
					"                    \"visibility\": \"${adx_name==null||adx_name==''?'gone':'visible'}\",\n" +
					"                    \"textSize\": \"8\",\n" +
					"                    \"text\": \"${adx_name}\",\n" +
					"                    \"textColor\": \"#BFFFFFFF\",\n" +
					"                    \"textAlign\": \"center\",\n" +
					"                    \"borderRadius\": \"3\",\n" +
					"                    \"padding\": \"2\"\n" +
					"                  }\n" +
					"                ]\n" +
					"              }\n" +
					"            ]\n" +
					"          },\n" +
					"          {\n" +
					"            \"id\": \"download_card\",\n" +
					"            \"name\": \"FrameLayout\",\n" +
					"            \"width\": \"match_parent\",\n" +
					"            \"height\": \"64\",\n" +
					"            \"marginLeft\": \"11\",\n" +
					"            \"marginRight\": \"11\",\n" +
					"            \"marginTop\": \"11\",\n" +
					"            \"marginBottom\": \"11\",\n" +
					"            \"borderRadius\": \"6\",\n" +
					"            \"visibility\": \"${tpl_info.dynamic_creative.coupon==null||tpl_info.dynamic_creative.coupon.has_coupon==false ? 'gone':'visible'}\",\n" +
					"            \"children\": [\n" +
					"              {\n" +
					"                \"id\": \"coupon_bg\",\n" +
					"                \"name\": \"Image\",\n" +
					"                \"width\": \"match_parent\",\n" +
					"                \"height\": \"64\",\n" +
					"                \"scaleType\": \"fitXY\",\n" +
					"                \"src\": \"https://static.cdn.example/sdk-static/resources/bu_coupon_bg.png\",\n" +
					"                \"gravity\": \"center\"\n" +
					"              },\n" +
					"              {\n" +
					"                \"id\": \"download_card_inner_container\",\n" +
					"                \"name\": \"FlexLayout\",\n" +
					"                \"width\": \"match_parent\",\n" +
					"                \"height\": \"wrap_content\",\n" +
					"                \"marginLeft\": \"16\",\n" +
					"                \"marginRight\": \"16\",\n" +
					"                \"flexDirection\": \"row\",\n" +
					"                \"justifyContent\": \"space_between\",\n" +
					"                \"layoutGravity\": \"center_vertical\",\n" +
					"                \"children\": [\n" +
					"                  {\n" +
					"                    \"id\": \"download_card_left\",\n" +
					"                    \"name\": \"FlexLayout\",\n" +
					"                    \"width\": \"wrap_content\",\n" +
					"                    \"height\": \"wrap_content\",\n" +
					"                    \"flexDirection\": \"row\",\n" +
					"                    \"justifyContent\": \"flex_start\",\n" +
					"                    \"children\": [\n" +
					"                      {\n" +
					"                        \"id\": \"download_card_left_text\",\n" +
					"                        \"name\": \"FlexLayout\",\n" +
					"                        \"width\": \"wrap_content\",\n" +
					"                        \"height\": \"wrap_content\",\n" +
					"                        \"flexDirection\": \"row\",\n" +
					"                        \"justifyContent\": \"flex_start\",\n" +
					"                        \"children\": [\n" +
					"                          {\n" +
					"                            \"id\": \"coupon\",\n" +
					"                            \"name\": \"Text\",\n" +
					"                            \"width\": \"wrap_content\",\n" +
					"                            \"height\": \"wrap_content\",\n" +
					"                            \"marginBottom\": \"5\",\n" +
					"                            \"text\": \"¥\",\n" +
					"                            \"textColor\": \"#FA6725\",\n" +
					"                            \"textSize\": \"14\",\n" +
					"                            \"textStyle\": \"bold\",\n" +
					"                            \"maxLines\": \"1\",\n" +
					"                            \"alignSelf\": \"flex_end\"\n" +
					"                          },\n" +
					"                          {\n" +
					"                            \"id\": \"coupon\",\n" +
					"                            \"name\": \"Text\",\n" +
					"                            \"width\": \"wrap_content\",\n" +
					"                            \"height\": \"wrap_content\",\n" +
					"                            \"text\": \"${tpl_info.dynamic_creative.coupon.amount}\",\n" +
					"                            \"textColor\": \"#FA6725\",\n" +
					"                            \"textSize\": \"34\",\n" +
					"                            \"textStyle\": \"bold\",\n" +
					"                            \"maxLines\": \"1\"\n" +
					"                          }\n" +
					"                        ]\n" +
					"                      },\n" +
					"                      {\n" +
					"                        \"id\": \"card_title_container\",\n" +
					"                        \"name\": \"FlexLayout\",\n" +
					"                        \"width\": \"wrap_content\",\n" +
					"                        \"height\": \"wrap_content\",\n" +
					"                        \"marginLeft\": \"5\",\n" +
					"                        \"flexDirection\": \"column\",\n" +
					"                        \"alignSelf\": \"center\",\n" +
					"                        \"children\": [\n" +
					"                          {\n" +
					"                            \"id\": \"preferential_title\",\n" +
					"                            \"name\": \"Text\",\n" +
					"                            \"width\": \"wrap_content\",\n" +
					"                            \"height\": \"wrap_content\",\n" +
					"                            \"text\": \"${'满'+tpl_info.dynamic_creative.coupon.threshold+'可用'}\",\n" +
					"                            \"textColor\": \"#BF5626\",\n" +
					"                            \"textSize\": \"12\",\n" +
					"                            \"textStyle\": \"bold\",\n" +
					"                            \"ellipsize\": \"end\",\n" +
					"                            \"maxLines\": \"1\"\n" +
					"                          },\n" +
					"                          {\n" +
					"                            \"id\": \"ad_validity\",\n" +
					"                            \"name\": \"Text\",\n" +
					"                            \"width\": \"wrap_content\",\n" +
					"                            \"height\": \"wrap_content\",\n" +
					"                            \"marginTop\": \"5\",\n" +
					"                            \"text\": \"${'有效期至'+tpl_info.dynamic_creative.coupon.expire_time}\",\n" +
					"                            \"textColor\": \"#6aBF5626\",\n" +
					"                            \"textSize\": \"10\",\n" +
					"                            \"textStyle\": \"bold\",\n" +
					"                            \"textAlign\": \"center\",\n" +
					"                            \"borderWidth\": \"1\",\n" +
					"                            \"borderColor\": \"#12FFFFFF\",\n" +
					"                            \"ellipsize\": \"end\",\n" +
					"                            \"maxLines\": \"1\"\n" +
					"                          }\n" +
					"                        ]\n" +
					"                      }\n" +
					"                    ]\n" +
					"                  },\n" +
					"                  {\n" +
					"                    \"id\": \"download_text\",\n" +
					"                    \"name\": \"Text\",\n" +
					"                    \"width\": \"wrap_content\",\n" +
					"                    \"height\": \"wrap_content\",\n" +
					"                    \"text\": \"${tpl_info.dynamic_creative.coupon.button_text}\",\n" +
					"                    \"textColor\": \"#FA6725\",\n" +
					"                    \"textSize\": \"14\",\n" +
					"                    \"textStyle\": \"bold\",\n" +
					"                    \"marginRight\": \"10\",\n" +
					"                    \"textAlign\": \"center\",\n" +
					"                    \"alignSelf\": \"center\"\n" +
					"                  }\n" +
					"                ]\n" +
					"              }\n" +
					"            ]\n" +
					"          }\n" +
					"        ]\n" +
					"      }\n" +
					"    ]\n" +
					"  }\n" +
					"}",
	};

	// Logs the requested type and mode, then returns the built-in template for that mode.
	@Override
	protected String selectTemplate(AdMeta adMeta, int type, int mode) {
		// The log line puts both arguments under the tag "UGenBack": type 1 and mode 15 produce
		// "t:1 m:15". This gives the only record of the requested type, because only mode reaches
		// getTemplate.
		Logger.log("UGenBack", "t:" + type + " m:" + mode);
		// The choice depends on mode alone, so two calls with different types and the same mode
		// return the same string. Every branch in getTemplate returns a non-null literal,
		// including default, so the result here is never null for any int.
		return getTemplate(mode);
	}

    // Returns the built-in layout template JSON for the given template type.
    private String getTemplate(int templateType) {
        // This string is assembled on every call, before the switch runs, but it is returned only
        // for case 2 and default. Its root row holds a text column at height 90 and flexGrow 2,
        // with the title on one ellipsized line above a row of a 154-wide source label and a 15×11
        // close image. To their right sits a 138-wide media frame at flexShrink 0, holding a
        // blurred image, a VideoPlaceholder, a corner ad logo and a hidden play-button overlay.
        // The source label falls back to app.app_name when source is null or ''.
        String template = "{\n" +
                "template_info: {\n" +
                "sdk_version: \"2.0.0\"\n" +
                "},\n" +
                "main_template: {\n" +
                "flexDirection: \"row\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"wrap_content\",\n" +
                "flexWrap: \"nowrap\",\n" +
                "justifyContent: \"space_around\",\n" +
                "alignItems: \"flex_start\",\n" +
                "paddingTop: 16,\n" +
                "paddingLeft: 16,\n" +
                "paddingBottom: 16,\n" +
                "paddingRight: 16,\n" +
                "borderWidth: 0,\n" +
                "background: \"#ffffff\",\n" +
                "id: \"root\",\n" +
                "name: \"FlexLayout\",\n" +
                "children: [\n" +
                "{\n" +
                "flexDirection: \"column\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"90\",\n" +
                "flexWrap: \"nowrap\",\n" +
                "justifyContent: \"space_between\",\n" +
                "alignItems: \"flex_start\",\n" +
                "borderColor: \"#000000\",\n" +
                "borderWidth: 0,\n" +
                "background: \"transparent\",\n" +
                "flexGrow: 2,\n" +
                "flexShrink: 2,\n" +
                "id: \"c54c94\",\n" +
                "name: \"FlexLayout\",\n" +
                "children: [\n" +
                "{\n" +
                "width: \"match_parent\",\n" +
                "height: \"wrap_content\",\n" +
                "marginRight: 23,\n" +
                "borderColor: \"#000000\",\n" +
                "borderWidth: 0,\n" +
                "background: \"transparent\",\n" +
                "textSize: 15,\n" +
                "textColor: \"#222222\",\n" +
                "textAlign: \"left\",\n" +
                "lines: 1,\n" +
                "maxLines: 1,\n" +
                "text: \"${title}\",\n" +
                "id: \"b0040a\",\n" +
                "name: \"Text\",\n" +
                "ellipsize: \"end\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "flexDirection: \"row\",\n" +
                "flexWrap: \"nowrap\",\n" +
                "alignItems: \"flex_start\",\n" +
                "justifyContent: \"space_between\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"wrap_content\",\n" +
                "id: \"virtualRowFlexLayout_c54c94\",\n" +
                "alginItems: \"center\",\n" +
                "name: \"FlexLayout\",\n" +
                "children: [\n" +
                "{\n" +
                "width: \"154\",\n" +
                "height: \"wrap_content\",\n" +
                "paddingTop: 2,\n" +
                "paddingLeft: 2,\n" +
                "paddingBottom: 2,\n" +
                "paddingRight: 0,\n" +
                "borderColor: \"#000000\",\n" +
                "borderWidth: 0,\n" +
                "ellipsize: \"end\",\n" +
                "background: \"transparent\",\n" +
                "textSize: 13,\n" +
                "textColor: \"#999999\",\n" +
                "textAlign: \"left\",\n" +
                "lines: 1,\n" +
                "maxLines: 1,\n" +
                "text: \"${source != null&&source!='' ? source : app.app_name}\",\n" +
                "flexGrow: 2,\n" +
                "flexShrink: 0,\n" +
                "id: \"e6997a\",\n" +
                "name: \"Text\",\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "width: 15,\n" +
                "height: 11,\n" +
                "marginRight: 23,\n" +
                "paddingTop: 2,\n" +
                "paddingLeft: 4,\n" +
                "paddingBottom: 2,\n" +
                "paddingRight: 4,\n" +
                "borderColor: \"rgba(255, 255, 255, 0.2)\",\n" +
                "borderWidth: 1,\n" +
                "borderRadius: 8,\n" +
                "background: \"transparent\",\n" +
                "textSize: 10,\n" +
                "textColor: \"rgba(22, 24, 35, 0.34)\",\n" +
                "textAlign: \"center\",\n" +
                "lines: 2,\n" +
                "flexShrink: \"0\",\n" +
                "maxLines: 2,\n" +
                "src: \"http://cdn.example/static/resources/bu_close_gray.png\",\n" +
                "id: \"0f9ce8\",\n" +
                "name: \"Image\",\n" +
                "onTap: {\n" +
                "type: \"dislike\"\n" +
                "}\n" +
                "}\n" +
                "]\n" +
                "}\n" +
                "],\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "width: 138,\n" +
                "ratio: 1.52,\n" +
                "borderColor: \"#000000\",\n" +
                "borderWidth: 0,\n" +
                "background: \"transparent\",\n" +
                "scaleType: \"centerInside\",\n" +
                "id: \"0e525b\",\n" +
                "flexShrink: \"0\",\n" +
                "name: \"FrameLayout\",\n" +
                "children: [\n" +
                "{\n" +
                "width: \"match_parent\",\n" +
                "height: \"match_parent\",\n" +
                "src: \"${image[0].url}\",\n" +
                "availability: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available':'unavailable'}\",\n" +
                "scaleType: \"centerCrop\",\n" +
                "isBgGaussianBlur: true,\n" +
                "id: \"videoImageBudgetImage_0e525b\",\n" +
                "name: \"Image\"\n" +
                "},\n" +
                "{\n" +
                "width: \"match_parent\",\n" +
                "height: \"match_parent\",\n" +
                "availability: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available':'unavailable'}\",\n" +
                "src: \"${video.video_url}\",\n" +
                "id: \"VideoPlaceholder\",\n" +
                "name: \"VideoPlaceholder\",\n" +
                "onTap: {\n" +
                "type: \"pauseVideo\",\n" +
                "success: {\n" +
                "type: \"onShow\",\n" +
                "nodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n" +
                "}\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "id: \"6d716b\",\n" +
                "name: \"Image\",\n" +
                "width: \"44\",\n" +
                "height: \"15\",\n" +
                "marginBottom: 0,\n" +
                "marginRight: 0,\n" +
                "paddingTop: 0,\n" +
                "paddingBottom: 0,\n" +
                "layoutGravity: \"bottom|right\",\n" +
                "scaleType: \"fitXY\",\n" +
                "src: \"http://cdn.example/static/resources/bu_logoAd.png\",\n" +
                "flexShrink: \"1\",\n" +
                "onTap: {\n" +
                "type: \"openPolicy\"\n" +
                "}\n" +
                "},\n" +
                "{\n" +
                "background: \"#60000000\",\n" +
                "visibility: \"gone\",\n" +
                "width: \"match_parent\",\n" +
                "height: \"match_parent\",\n" +
                "id: \"convertViewShowPlayButtonFrame_0e525b\",\n" +
                "name: \"FrameLayout\",\n" +
                "children: [\n" +
                "{\n" +
                "width: 50,\n" +
                "height: 50,\n" +
                "src: \"http://cdn.example/static/resources/bu_play.png\",\n" +
                "scaleType: \"fitCenter\",\n" +
                "layoutGravity: \"center\",\n" +
                "id: \"convertViewShowPlayButton_0e525b\",\n" +
                "name: \"Image\"\n" +
                "}\n" +
                "],\n" +
                "onTap: {\n" +
                "type: \"playVideo\",\n" +
                "success: {\n" +
                "type: \"onDismiss\",\n" +
                "nodeId: \"convertViewShowPlayButtonFrame_0e525b\"\n" +
                "}\n" +
                "}\n" +
                "}\n" +
                "],\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "}\n" +
                "],\n" +
                "onTap: {\n" +
                "type: \"clickEvent\"\n" +
                "}\n" +
                "}\n" +
                "}";
        // The switch compares the int directly against the case labels. Stacked labels share one
        // return, so 3, 5 and 16 give the same string, as do 2 and default. Any value without a
        // label, including 0, negatives and large numbers, falls to default and gets the local row
        // layout. Each case ends in return, so no case falls through into another's string.
        switch (templateType) {
            // Case 3 is grouped with 5 and 16. These three values map to the same version-1.0.0
            // column card. The card's inner visibility tests still read image_mode from the ad
            // data, not the switch value, so a card chosen with 16 can still show its video frame.
            case 3:
            case 5:
            case 16:
                // Column card: a 235-high fitXY bg_image and a 235-high video frame show one at a
                // time, based on image_mode. The video frame also holds a hidden cover with an
                // icon, a source label and a button. Below come a one-line title and a bottom
                // FrameLayout. In that bottom bar, the source text's left margin of 46 clears the
                // 44-wide ad logo by 2 units, and the 13×13 close image sits right-aligned with a
                // dislike action. The source text uses source when it is non-null and non-empty,
                // and app.app_name otherwise.
                return "{\n" +
                        "template_info: {\n" +
                        "sdk_version: \"1.0.0\"\n" +
                        "},\n" +
                        "main_template: {\n" +
                        "id: \"flex_layout\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "marginTop: \"0\",\n" +
                        "flexDirection: \"column\",\n" +
                        "background: \"#ffffff\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "},\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"bg_image\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"235\",\n" +
                        "marginTop: \"10\",\n" +
                        "marginLeft: \"10\",\n" +
                        "marginRight: \"10\",\n" +
                        "scaleType: \"fitXY\",\n" +
                        "src: \"${image[0].url}\",\n" +
                        "gravity: \"center\",\n" +
                        "visibility: \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'visible':'gone'}\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"frame_layout\",\n" +
                        "name: \"FrameLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"235\",\n" +
                        "marginTop: \"10\",\n" +
                        "marginLeft: \"10\",\n" +
                        "marginRight: \"10\",\n" +
                        "visibility: \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50) ? 'visible':'gone'}\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "},\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"VideoPlaceholder\",\n" +
                        "name: \"VideoPlaceholder\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"match_parent\"\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"corver_container\",\n" +
                        "name: \"FrameLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"235\",\n" +
                        "marginTop: \"0\",\n" +
                        "visibility: \"gone\",\n" +
                        "background: \"#50000000\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "},\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"center_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "flexDirection: \"column\",\n" +
                        "layoutGravity: \"center\",\n" +
                        "alignItems: \"center\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"logo_image\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"48\",\n" +
                        "height: \"48\",\n" +
                        "marginTop: \"0\",\n" +
                        "scaleType: \"fitXY\",\n" +
                        "src: \"${icon.url}\",\n" +
                        "borderRadius: \"24\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"logo_text\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${source!=null && source!='' ? source : app.app_name}\",\n" +
                        "paddingLeft: \"2\",\n" +
                        "paddingRight: \"2\",\n" +
                        "paddingTop: \"2\",\n" +
                        "paddingBottom: \"2\",\n" +
                        "marginTop: \"12\",\n" +
                        "textColor: \"#ffffff\",\n" +
                        "textAlign: \"center\",\n" +
                        "textSize: \"10\",\n" +
                        "borderRadius: \"2\",\n" +
                        "maxLines: \"1\",\n" +
                        "alignSelf: \"center\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"button\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${button_text}\",\n" +
                        "paddingLeft: \"4\",\n" +
                        "paddingRight: \"4\",\n" +
                        "paddingTop: \"5\",\n" +
                        "paddingBottom: \"5\",\n" +
                        "marginTop: \"20\",\n" +
                        "textColor: \"#ffffff\",\n" +
                        "background: \"#1A73E8\",\n" +
                        "textAlign: \"center\",\n" +
                        "textSize: \"13\",\n" +
                        "borderRadius: \"2\",\n" +
                        "maxLines: \"1\",\n" +
                        "alignSelf: \"center\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "]\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"title\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${title}\",\n" +
                        "marginTop: \"10\",\n" +
                        "marginLeft: \"10\",\n" +
                        "marginRight: \"10\",\n" +
                        "textColor: \"#000000\",\n" +
                        "background: \"#ffffff\",\n" +
                        "textAlign: \"left\",\n" +
                        "textSize: \"14\",\n" +
                        "maxLines: \"1\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"bottom_container\",\n" +
                        "name: \"FrameLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "flexDirection: \"row\",\n" +
                        "marginLeft: \"10\",\n" +
                        "marginTop: \"10\",\n" +
                        "marginRight: \"10\",\n" +
                        "marginBottom: \"10\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "},\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"logo_icon\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"44\",\n" +
                        "height: \"17\",\n" +
                        "marginLeft: \"0\",\n" +
                        "marginTop: \"0\",\n" +
                        "layoutGravity: \"left|center_vertical\",\n" +
                        "scaleType: \"fitXY\",\n" +
                        "src: \"http://cdn.example/static/resources/bu_logoAd.png\",\n" +
                        "alignSelf: \"center\",\n" +
                        "onTap: {\n" +
                        "type: \"openPolicy\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"source\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${source!=null && source!='' ? source : app.app_name}\",\n" +
                        "marginLeft: \"46\",\n" +
                        "marginTop: \"0\",\n" +
                        "layoutGravity: \"left|center_vertical\",\n" +
                        "paddingLeft: \"2\",\n" +
                        "paddingRight: \"2\",\n" +
                        "paddingTop: \"2\",\n" +
                        "paddingBottom: \"2\",\n" +
                        "textColor: \"#161823\",\n" +
                        "background: \"#ffffff\",\n" +
                        "textAlign: \"center\",\n" +
                        "textSize: \"12\",\n" +
                        "alignSelf: \"center\",\n" +
                        "maxLines: \"1\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"close\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"13\",\n" +
                        "height: \"13\",\n" +
                        "alignSelf: \"center\",\n" +
                        "marginRight: \"0\",\n" +
                        "marginTop: \"0\",\n" +
                        "layoutGravity: \"right|center_vertical\",\n" +
                        "scaleType: \"fitXY\",\n" +
                        "src: \"http://cdn.example/static/resources/bu_mpNativebanner_close.png\",\n" +
                        "onTap: {\n" +
                        "type: \"dislike\"\n" +
                        "}\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "}\n";
            // Mode 15 alone selects this framed video card. Its node tree matches the first
            // element of frameTemplates.
            case 15:
                // Video card: a full-width VideoPlaceholder at ratio 0.56 fills the frame, with
                // cover_url and video_url from the video data. At the top left, a logo row shows
                // either the ad logo image or an adx_name text badge, plus a mute image whose
                // source follows setting.voice_control. A dislike text is pinned top right. A
                // legacy info block appears only under the interaction_type and field checks in
                // its visibility expression. A bottom card shows the icon, title and a button; the
                // button uses button_text, or a fixed caption when button_text is null or ''. A
                // dark cover starts 'gone'.
                return "{\n" +
                        "template_info: {\n" +
                        "sdk_version: \"2.0.0\"\n" +
                        "},\n" +
                        "main_template: {\n" +
                        "id: \"frame_layout\",\n" +
                        "name: \"FrameLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "background: \"44ffa000\",\n" +
                        "borderRadius: \"6\",\n" +
                        "height: \"wrap_content\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "},\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"VideoPlaceholder\",\n" +
                        "name: \"VideoPlaceholder\",\n" +
                        "width: \"match_parent\",\n" +
                        "ratio: \"0.56\",\n" +
                        "layoutGravity: \"center\",\n" +
                        "coverSrc: \"${video.cover_url}\",\n" +
                        "src: \"${video.video_url}\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"logo_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"80\",\n" +
                        "height: \"wrap_content\",\n" +
                        "flexDirection: \"row\",\n" +
                        "layoutGravity: \"left|top\",\n" +
                        "marginLeft: \"17\",\n" +
                        "marginTop: \"12\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"ad_logo\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"40\",\n" +
                        "height: \"17\",\n" +
                        "flexShrink: \"0\",\n" +
                        "alignSelf: \"center\",\n" +
                        "src: \"https://cdn.example/static/resources/bu_logoAd.png\",\n" +
                        "scaleType: \"fitXY\",\n" +
                        "visibility: \"${adx_name==null||adx_name==''?'visible':'gone'}\",\n" +
                        "onTap: {\n" +
                        "type: \"openPolicy\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"adx_logo\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"17\",\n" +
                        "alignSelf: \"center\",\n" +
                        "flexShrink: \"0\",\n" +
                        "background: \"#1F161823\",\n" +
                        "visibility: \"${adx_name==null||adx_name==''?'gone':'visible'}\",\n" +
                        "textSize: \"8\",\n" +
                        "text: \"${adx_name}\",\n" +
                        "textColor: \"#BFFFFFFF\",\n" +
                        "textAlign: \"center\",\n" +
                        "borderRadius: \"3\",\n" +
                        "padding: \"2\"\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"mute_image\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"30\",\n" +
                        "height: \"30\",\n" +
                        "marginLeft: \"15\",\n" +
                        "padding: \"7\",\n" +
                        "flexShrink: \"0\",\n" +
                        "scaleType: \"fitXY\",\n" +
                        "background: \"#00222435\",\n" +
                        "src: \"${setting.voice_control == true ? 'https://cdn.example/static/resources/bu_voice_silent.png' : 'http://cdn.example/static/resources/bu_voice.png'}\",\n" +
                        "onTap: {\n" +
                        "type: \"muteVideo\",\n" +
                        "video_control: \"1\",\n" +
                        "muteSrc: \"https://cdn.example/static/resources/bu_voice_silent.png\",\n" +
                        "unmuteSrc: \"https://cdn.example/static/resources/bu_voice.png\"\n" +
                        "}\n" +
                        "}\n" +
                        "]\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"dislike\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"反馈\",\n" +
                        "marginRight: \"16\",\n" +
                        "marginTop: \"12\",\n" +
                        "paddingLeft: \"8\",\n" +
                        "paddingRight: \"8\",\n" +
                        "paddingTop: \"5\",\n" +
                        "paddingBottom: \"5\",\n" +
                        "layoutGravity: \"right|top\",\n" +
                        "textColor: \"#ffffff\",\n" +
                        "background: \"#50000000\",\n" +
                        "textAlign: \"center\",\n" +
                        "textSize: \"14\",\n" +
                        "borderRadius: \"14\",\n" +
                        "maxLines: \"1\",\n" +
                        "onTap: {\n" +
                        "type: \"dislike\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"legacy_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "marginLeft: \"16\",\n" +
                        "flexDirection: \"column\",\n" +
                        "visibility: \"${interaction_type!=4||tpl_info.dynamic_creative.developer_name==null||dynamic_creative.developer_name==''||tpl_info.dynamic_creative.app_version==null||tpl_info.dynamic_creative.app_version==''?'gone':'visible'}\",\n" +
                        "marginTop: \"50\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"developer_name\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${tpl_info.dynamic_creative.developer_name}\",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"10\",\n" +
                        "shadowColor: \"#26000000\",\n" +
                        "shadowRadius: \"2\",\n" +
                        "shadowDx: \"0\",\n" +
                        "shadowDy: \"2\",\n" +
                        "maxLines: \"1\"\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"flex_legacy_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "marginTop: \"7\",\n" +
                        "flexDirection: \"row\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"function_desc\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"功能\",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"10\",\n" +
                        "shadowColor: \"#26000000\",\n" +
                        "shadowRadius: \"2\",\n" +
                        "shadowDx: \"0\",\n" +
                        "shadowDy: \"2\",\n" +
                        "onTap: {\n" +
                        "type: \"openAppFunctionDesc\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"split_line_01\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \" | \",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"10\",\n" +
                        "shadowColor: \"#26000000\",\n" +
                        "shadowRadius: \"2\",\n" +
                        "shadowDx: \"0\",\n" +
                        "shadowDy: \"2\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"permission\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"权限\",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"10\",\n" +
                        "shadowColor: \"#26000000\",\n" +
                        "shadowRadius: \"2\",\n" +
                        "shadowDx: \"0\",\n" +
                        "shadowDy: \"2\",\n" +
                        "onTap: {\n" +
                        "type: \"openAppPermission\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"split_line_02\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \" | \",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"10\",\n" +
                        "shadowColor: \"#26000000\",\n" +
                        "shadowRadius: \"2\",\n" +
                        "shadowDx: \"0\",\n" +
                        "shadowDy: \"2\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"privacy_policy\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"隐私\",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"10\",\n" +
                        "onTap: {\n" +
                        "type: \"openAppPolicy\"\n" +
                        "}\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"privacy_policy\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "marginLeft: \"8\",\n" +
                        "text: \"${'版本号:' + tpl_info.dynamic_creative.app_version}\",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"10\",\n" +
                        "shadowColor: \"#26000000\",\n" +
                        "shadowRadius: \"2\",\n" +
                        "shadowDx: \"0\",\n" +
                        "shadowDy: \"2\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "}\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "]\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"bottom_card_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "layoutGravity: \"bottom\",\n" +
                        "background: \"#57000000\",\n" +
                        "borderRadius: \"5\",\n" +
                        "marginLeft: \"16\",\n" +
                        "marginRight: \"16\",\n" +
                        "marginBottom: \"16\",\n" +
                        "flexDirection: \"column\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"top_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"70\",\n" +
                        "marginTop: \"16\",\n" +
                        "marginLeft: \"16\",\n" +
                        "marginRight: \"16\",\n" +
                        "flexDirection: \"row\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"card_icon\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"70\",\n" +
                        "height: \"70\",\n" +
                        "flexShrink: \"0\",\n" +
                        "borderRadius: \"10\",\n" +
                        "src: \"${icon.url}\",\n" +
                        "scaleType: \"fitXY\"\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"bottom_text_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"70\",\n" +
                        "flexDirection: \"column\",\n" +
                        "marginLeft: \"5\",\n" +
                        "justifyContent: \"space_between\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"text_top_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "flexDirection: \"row\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"card_title_text\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${source==null||source==''?app.app_name:source}\",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textStyle: \"bold\",\n" +
                        "textSize: \"18\",\n" +
                        "ellipsize: \"end\",\n" +
                        "maxLines: \"1\"\n" +
                        "}\n" +
                        "]\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"card_content_text\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${title}\",\n" +
                        "textColor: \"#FFFFFF\",\n" +
                        "textSize: \"14\",\n" +
                        "maxLine: \"2\",\n" +
                        "ellipsize: \"end\"\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "]\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"card_download_btn\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"36\",\n" +
                        "background: \"#FA6725\",\n" +
                        "marginTop: \"8\",\n" +
                        "marginBottom: \"16\",\n" +
                        "marginLeft: \"16\",\n" +
                        "marginRight: \"16\",\n" +
                        "text: \"${button_text==null||button_text==''?'查看详情':button_text}\",\n" +
                        "textAlign: \"center\",\n" +
                        "textColor: \"#ffffff\",\n" +
                        "borderRadius: \"18\",\n" +
                        "textSize: \"16\"\n" +
                        "}\n" +
                        "]\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"corver_container\",\n" +
                        "name: \"FrameLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"match_parent\",\n" +
                        "background: \"#CC000000\",\n" +
                        "onTap: {\n" +
                        "type: \"clickEvent\"\n" +
                        "},\n" +
                        "visibility: \"gone\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"center_container\",\n" +
                        "name: \"FlexLayout\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"wrap_content\",\n" +
                        "flexDirection: \"column\",\n" +
                        "layoutGravity: \"center\",\n" +
                        "marginLeft: \"55\",\n" +
                        "marginRight: \"55\",\n" +
                        "alignItems: \"center\",\n" +
                        "children: [\n" +
                        "{\n" +
                        "id: \"logo_image\",\n" +
                        "name: \"Image\",\n" +
                        "width: \"70\",\n" +
                        "height: \"70\",\n" +
                        "marginTop: \"0\",\n" +
                        "scaleType: \"fitXY\",\n" +
                        "src: \"${icon.url}\",\n" +
                        "borderRadius: \"10\"\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"logo_text\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${source==null||source==''?app.app_name:source}\",\n" +
                        "paddingLeft: \"2\",\n" +
                        "paddingRight: \"2\",\n" +
                        "paddingTop: \"2\",\n" +
                        "paddingBottom: \"2\",\n" +
                        "marginTop: \"12\",\n" +
                        "textColor: \"#ffffff\",\n" +
                        "textAlign: \"center\",\n" +
                        "textStyle: \"bold\",\n" +
                        "textSize: \"20\",\n" +
                        "borderRadius: \"2\",\n" +
                        "maxLines: \"1\",\n" +
                        "alignSelf: \"center\"\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"cover_content_text\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"wrap_content\",\n" +
                        "height: \"wrap_content\",\n" +
                        "text: \"${title}\",\n" +
                        "paddingLeft: \"2\",\n" +
                        "paddingRight: \"2\",\n" +
                        "paddingTop: \"2\",\n" +
                        "paddingBottom: \"2\",\n" +
                        "marginTop: \"12\",\n" +
                        "textColor: \"#ffffff\",\n" +
                        "textAlign: \"center\",\n" +
                        "textSize: \"16\",\n" +
                        "borderRadius: \"2\",\n" +
                        "ellipsize: \"end\",\n" +
                        "maxLines: \"2\",\n" +
                        "alignSelf: \"center\"\n" +
                        "},\n" +
                        "{\n" +
                        "id: \"button\",\n" +
                        "name: \"Text\",\n" +
                        "width: \"match_parent\",\n" +
                        "height: \"36\",\n" +
                        "text: \"${button_text==null||button_text==''?'查看详情':button_text}\",\n" +
                        "paddingLeft: \"4\",\n" +
                        "paddingRight: \"4\",\n" +
                        "paddingTop: \"5\",\n" +
                        "paddingBottom: \"5\",\n" +
                        "marginTop: \"20\",\n" +
                        "textColor: \"#ffffff\",\n" +
                        "background: \"#FA6725\",\n" +
                        "textAlign: \"center\",\n" +
                        "textSize: \"15\",\n" +
                        "borderRadius: \"18\",\n" +
                        "maxLines: \"1\",\n" +
                        "alignSelf: \"center\"\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "]\n" +
                        "}\n" +
                        "}";
            // Mode 4 alone selects this media-first row. Its node tree matches the second element
            // of rowTemplates.
            case 4:
                // Row layout: a 138-wide frame at ratio 1.52 on the left, and a column with
                // flexGrow 2 and flexShrink 2 on the right that takes the remaining width. The
                // column holds a bold, ellipsized title with a 53-unit bottom margin above a row
                // of a source label and a close image spaced apart. Image and video availability
                // both read image_mode, with 166 counted only in the video test. The scale type is
                // fitCenter for image_mode 131, 2 or 4 and centerCrop for any other value.
                return "{\n" +
                        "  \"template_info\": {\n" +
                        "    \"sdk_version\": \"2.0.0\"\n" +
                        "  },\n" +
                        "  \"main_template\": {\n" +
                        "    \"flexDirection\": \"row\",\n" +
                        "    \"width\": \"match_parent\",\n" +
                        "    \"height\": \"wrap_content\",\n" +
                        "    \"flexWrap\": \"nowrap\",\n" +
                        "    \"justifyContent\": \"space_around\",\n" +
                        "    \"alignItems\": \"flex_start\",\n" +
                        "    \"paddingTop\": 16,\n" +
                        "    \"paddingLeft\": 16,\n" +
                        "    \"paddingBottom\": 16,\n" +
                        "    \"paddingRight\": 16,\n" +
                        "    \"borderWidth\": 0,\n" +
                        "    \"background\": \"#ffffff\",\n" +
                        "    \"id\": \"root\",\n" +
                        "    \"name\": \"FlexLayout\",\n" +
                        "    \"children\": [\n" +
                        "      {\n" +
                        "        \"width\": 138,\n" +
                        "        \"ratio\": 1.52,\n" +
                        "        \"borderColor\": \"#000000\",\n" +
                        "        \"borderWidth\": 0,\n" +
                        "        \"background\": \"transparent\",\n" +
                        "        \"scaleType\": \"centerInside\",\n" +
                        "        \"id\": \"6cf38b\",\n" +
                        "        \"name\": \"FrameLayout\",\n" +
                        "        \"children\": [\n" +
                        "          {\n" +
                        "            \"width\": \"match_parent\",\n" +
                        "            \"height\": \"match_parent\",\n" +
                        "            \"src\": \"${image[0].url}\",\n" +
                        "            \"availability\": \"${(image_mode != 5 && image_mode != 15 && image_mode != 154 && image_mode != 50) ? 'available' : 'unavailable'}\",\n" +
                        "            \"scaleType\": \"${image_mode == 131 || image_mode == 2 || image_mode == 4 ? 'fitCenter' : 'centerCrop'}\",\n" +
                        "            \"isBgGaussianBlur\": true,\n" +
                        "            \"id\": \"videoImageBudgetImage_6cf38b\",\n" +
                        "            \"name\": \"Image\"\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"width\": \"match_parent\",\n" +
                        "            \"height\": \"match_parent\",\n" +
                        "            \"availability\": \"${(image_mode == 5 || image_mode == 15 || image_mode == 154 || image_mode == 50 || image_mode == 166) ? 'available' : 'unavailable'}\",\n" +
                        "            \"src\": \"${video.video_url}\",\n" +
                        "            \"coverSrc\": \"${image[0].url}\",\n" +
                        "            \"id\": \"VideoPlaceholder\",\n" +
                        "            \"name\": \"VideoPlaceholder\",\n" +
                        "            \"onTap\": {\n" +
                        "              \"type\": \"pauseVideo\",\n" +
                        "              \"success\": {\n" +
                        "                \"type\": \"onShow\",\n" +
                        "                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
                        "              }\n" +
                        "            }\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"layoutGravity\": \"bottom|right\",\n" +
                        "            \"width\": 44,\n" +
                        "            \"height\": 15,\n" +
                        "            \"scaleType\": \"fitCenter\",\n" +
                        "            \"flexShrink\": 1,\n" +
                        "            \"src\": \"http://cdn.example/static/resources/bu_logoAd.png\",\n" +
                        "            \"id\": \"5b5076\",\n" +
                        "            \"name\": \"Image\",\n" +
                        "            \"onTap\": {\n" +
                        "              \"type\": \"openPolicy\"\n" +
                        "            }\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"background\": \"#60000000\",\n" +
                        "            \"visibility\": \"gone\",\n" +
                        "            \"width\": \"match_parent\",\n" +
                        "            \"height\": \"match_parent\",\n" +
                        "            \"id\": \"convertViewShowPlayButtonFrame_6cf38b\",\n" +
                        "            \"name\": \"FrameLayout\",\n" +
                        "            \"children\": [\n" +
                        "              {\n" +
                        "                \"width\": 50,\n" +
                        "                \"height\": 50,\n" +
                        "                \"src\": \"http://cdn.example/static/resources/bu_play.png\",\n" +
                        "                \"scaleType\": \"fitCenter\",\n" +
                        "                \"layoutGravity\": \"center\",\n" +
                        "                \"id\": \"convertViewShowPlayButton_6cf38b\",\n" +
                        "                \"name\": \"Image\"\n" +
                        "              }\n" +
                        "            ],\n" +
                        "            \"onTap\": {\n" +
                        "              \"type\": \"playVideo\",\n" +
                        "              \"success\": {\n" +
                        "                \"type\": \"onDismiss\",\n" +
                        "                \"nodeId\": \"convertViewShowPlayButtonFrame_6cf38b\"\n" +
                        "              }\n" +
                        "            }\n" +
                        "          }\n" +
                        "        ],\n" +
                        "        \"onTap\": {\n" +
                        "          \"type\": \"clickEvent\"\n" +
                        "        }\n" +
                        "      },\n" +
                        "      {\n" +
                        "        \"flexDirection\": \"column\",\n" +
                        "        \"width\": \"match_parent\",\n" +
                        "        \"height\": \"wrap_content\",\n" +
                        "        \"flexWrap\": \"nowrap\",\n" +
                        "        \"justifyContent\": \"flex_start\",\n" +
                        "        \"alignItems\": \"flex_start\",\n" +
                        "        \"borderColor\": \"#000000\",\n" +
                        "        \"borderWidth\": 0,\n" +
                        "        \"background\": \"transparent\",\n" +
                        "        \"flexGrow\": 2,\n" +
                        "        \"flexShrink\": 2,\n" +
                        "        \"id\": \"6e715c\",\n" +
                        "        \"name\": \"FlexLayout\",\n" +
                        "        \"children\": [\n" +
                        "          {\n" +
                        "            \"width\": \"wrap_content\",\n" +
                        "            \"height\": \"wrap_content\",\n" +
                        "            \"marginLeft\": 23,\n" +
                        "            \"marginBottom\": 53,\n" +
                        "            \"borderColor\": \"#000000\",\n" +
                        "            \"borderWidth\": 0,\n" +
                        "            \"background\": \"transparent\",\n" +
                        "            \"textSize\": 15,\n" +
                        "            \"textColor\": \"#222222\",\n" +
                        "            \"textAlign\": \"left\",\n" +
                        "            \"lines\": 1,\n" +
                        "            \"maxLines\": 1,\n" +
                        "            \"textStyle\": \"bold\",\n" +
                        "            \"ellipsize\": \"end\",\n" +
                        "            \"text\": \"${title}\",\n" +
                        "            \"id\": \"bd5cfc\",\n" +
                        "            \"name\": \"Text\",\n" +
                        "            \"onTap\": {\n" +
                        "              \"type\": \"clickEvent\"\n" +
                        "            }\n" +
                        "          },\n" +
                        "          {\n" +
                        "            \"flexDirection\": \"row\",\n" +
                        "            \"flexWrap\": \"nowrap\",\n" +
                        "            \"alignItems\": \"flex_start\",\n" +
                        "            \"justifyContent\": \"space_between\",\n" +
                        "            \"width\": \"match_parent\",\n" +
                        "            \"height\": \"wrap_content\",\n" +
                        "            \"id\": \"virtualRowFlexLayout_6e715c\",\n" +
                        "            \"name\": \"FlexLayout\",\n" +
                        "            \"children\": [\n" +
                        "              {\n" +
                        "                \"width\": \"wrap_content\",\n" +
                        "                \"height\": \"wrap_content\",\n" +
                        "                \"marginLeft\": 23,\n" +
                        "                \"paddingTop\": 2,\n" +
                        "                \"paddingLeft\": 2,\n" +
                        "                \"paddingBottom\": 2,\n" +
                        "                \"paddingRight\": 2,\n" +
                        "                \"borderColor\": \"#000000\",\n" +
                        "                \"borderWidth\": 0,\n" +
                        "                \"background\": \"transparent\",\n" +
                        "                \"textSize\": 13,\n" +
                        "                \"textColor\": \"#999999\",\n" +
                        "                \"textAlign\": \"left\",\n" +
                        "                \"lines\": 1,\n" +
                        "                \"maxLines\": 1,\n" +
                        "                \"text\": \"${source != null && source != '' ? source : app.app_name}\",\n" +
                        "                \"flexGrow\": 0,\n" +
                        "                \"flexShrink\": 0,\n" +
                        "                \"id\": \"e5a85b\",\n" +
                        "                \"name\": \"Text\",\n" +
                        "                \"h5_convertSource\": \"origin(e5a85b)(source)\",\n" +
                        "                \"onTap\": {\n" +
                        "                  \"type\": \"clickEvent\"\n" +
                        "                }\n" +
                        "              },\n" +
                        "              {\n" +
                        "                \"width\": 11,\n" +
                        "                \"height\": 11,\n" +
                        "                \"src\": \"http://cdn.example/static/resources/bu_close_gray.png\",\n" +
                        "                \"scaleType\": \"fitXY\",\n" +
                        "                \"flexShrink\": \"0\",\n" +
                        "                \"id\": \"c4df7f\",\n" +
                        "                \"name\": \"Image\",\n" +
                        "                \"alignSelf\": \"center\",\n" +
                        "                \"onTap\": {\n" +
                        "                  \"type\": \"dislike\"\n" +
                        "                }\n" +
                        "              }\n" +
                        "            ]\n" +
                        "          }\n" +
                        "        ],\n" +
                        "        \"onTap\": {\n" +
                        "          \"type\": \"clickEvent\"\n" +
                        "        }\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"onTap\": {\n" +
                        "      \"type\": \"clickEvent\"\n" +
                        "    }\n" +
                        "  }\n" +
                        "}";
            // Case 2 has no string of its own and shares the default return.
            case 2:
            // Every value not listed above, such as 0, 1, 6 or -1, lands here and receives the
            // local row layout built at the start of the method.
            default:
                return template;
        }
    }
}
