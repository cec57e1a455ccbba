package com.zaldetec.office;

public final class R {
    public static final class anim {
        public static final int fragment_slide_left_enter=0x7f040000;
        /**滑出到左侧
         */
        public static final int fragment_slide_left_exit=0x7f040001;
        public static final int fragment_slide_right_enter=0x7f040002;
        public static final int fragment_slide_right_exit=0x7f040003;
        /** 从屏幕的底部滑出效果
         */
        public static final int hide_from_bottom=0x7f040004;
        /** 菜单显示动画
         */
        public static final int popup_window_animation=0x7f040005;
        /** 由底部弹出的动画
         */
        public static final int push_bottom_in=0x7f040006;
        /** 由底部弹回的动画
         */
        public static final int push_bottom_out=0x7f040007;
        /** 由左弹入的动画
         */
        public static final int push_left_in=0x7f040008;
        /** 由左弹回的动画
         */
        public static final int push_left_out=0x7f040009;
        /** 由右弹入的动画
         */
        public static final int push_right_in=0x7f04000a;
        /** 由右弹回的动画
         */
        public static final int push_right_out=0x7f04000b;
        /** 由顶部弹出的动画
         */
        public static final int push_up_in=0x7f04000c;
        /** 由顶部弹回的动画
         */
        public static final int push_up_out=0x7f04000d;
        /** 从屏幕的顶部滑出效果
         */
        public static final int show_from_top=0x7f04000e;
    }
    public static final class array {
        public static final int fileEndingAudio=0x7f090003;
        public static final int fileEndingExcel=0x7f090009;
        public static final int fileEndingImage=0x7f090002;
        public static final int fileEndingPPT=0x7f09000a;
        public static final int fileEndingPackage=0x7f090005;
        public static final int fileEndingPdf=0x7f09000b;
        public static final int fileEndingText=0x7f090007;
        public static final int fileEndingVideo=0x7f090004;
        public static final int fileEndingWebText=0x7f090006;
        public static final int fileEndingWord=0x7f090008;
        public static final int operateFile=0x7f090001;
        public static final int operateFolder=0x7f090000;
    }
    public static final class attr {
        public static final int content=0x7f010001;
        public static final int hint=0x7f010000;
        public static final int index=0x7f010002;
        public static final int checked=0x7f010003;
        public static final int checkmode=0x7f010004;
        /** 开关按钮
         */
        public static final int uncheckedString=0x7f010006;
        /** 开关按钮
         */
        public static final int checkedString=0x7f010005;
        /** 开关按钮
         */
        public static final int isChecked=0x7f010007;
        /** Flowlayout
         */
        public static final int horizontalSpacing=0x7f010008;
        /** Flowlayout
         */
        public static final int verticalSpacing=0x7f010009;
        /** Flowlayout
         */
        public static final int orientation=0x7f01000a;
        /** Flowlayout
         */
        public static final int debugDraw=0x7f01000b;
        /** Layout_Flowlayout
         */
        public static final int layout_newLine=0x7f01000c;
        /** Layout_Flowlayout
         */
        public static final int layout_horizontalSpacing=0x7f01000d;
        /** Layout_Flowlayout
         */
        public static final int layout_verticalSpacing=0x7f01000e;
    }
    public static final class color {
        public static final int background=0x7f06000b;
        public static final int background_two=0x7f06000c;
        public static final int black=0x7f060002;
        public static final int blue=0x7f060003;
        public static final int cancel_color=0x7f06000e;
        public static final int content_click_color=0x7f06001d;
        public static final int content_normal_color=0x7f06001e;
        public static final int gold=0x7f060006;
        public static final int gray=0x7f060005;
        public static final int gray_blue=0x7f06000f;
        public static final int gray_text=0x7f060008;
        public static final int gray_two=0x7f060009;
        public static final int gray_white=0x7f060007;
        public static final int item_click_color=0x7f06000a;
        public static final int lightBlue=0x7f06000d;
        public static final int light_blue=0x7f060010;
        public static final int listview_item_bottom_textview_color=0x7f060013;
        public static final int listview_item_right_top_textview_color=0x7f060012;
        public static final int listview_item_top_textview_color=0x7f060011;
        public static final int lock_view_correct_color=0x7f06001a;
        public static final int lock_view_error_color=0x7f06001b;
        public static final int lock_view_inner_color=0x7f060016;
        public static final int lock_view_middle_color=0x7f060017;
        public static final int lock_view_outer_color=0x7f060018;
        public static final int lock_view_path_color=0x7f060019;
        public static final int lock_view_select_color=0x7f06001c;
        public static final int red=0x7f060004;
        public static final int transparent=0x7f060000;
        public static final int ui_popupwindow_item_bg_p=0x7f060015;
        public static final int ui_popupwindow_split_color=0x7f060014;
        public static final int white=0x7f060001;
    }
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int browse_disk_more_bg=0x7f020000;
        public static final int browse_disk_type_bg=0x7f020001;
        public static final int browse_disk_type_popup_item_bg=0x7f020002;
        public static final int btn_back_nor=0x7f020003;
        public static final int btn_back_sel=0x7f020004;
        public static final int btn_back_selector=0x7f020005;
        public static final int btn_cancel_dialog=0x7f020006;
        public static final int btn_cancel_dialog_nor=0x7f020007;
        public static final int btn_cancel_dialog_sel=0x7f020008;
        public static final int btn_delete=0x7f020009;
        public static final int btn_delete_n=0x7f02000a;
        public static final int btn_delete_p=0x7f02000b;
        public static final int btn_disk_delete=0x7f02000c;
        public static final int btn_disk_delete_n=0x7f02000d;
        public static final int btn_disk_delete_p=0x7f02000e;
        public static final int btn_head_ic_ok=0x7f02000f;
        public static final int btn_head_ic_ok_n=0x7f020010;
        public static final int btn_head_ic_ok_p=0x7f020011;
        public static final int btn_list=0x7f020012;
        public static final int btn_list_normal=0x7f020013;
        public static final int btn_list_press=0x7f020014;
        public static final int btn_more_n=0x7f020015;
        public static final int btn_more_p=0x7f020016;
        public static final int btn_more_selector=0x7f020017;
        public static final int btn_ok_dialog=0x7f020018;
        public static final int btn_ok_dialog_nor=0x7f020019;
        public static final int btn_ok_dialog_sel=0x7f02001a;
        public static final int btn_search_n=0x7f02001b;
        public static final int btn_search_p=0x7f02001c;
        public static final int btn_search_selector=0x7f02001d;
        public static final int btn_white=0x7f02001e;
        public static final int btn_white_n=0x7f02001f;
        public static final int btn_white_p=0x7f020020;
        public static final int check_select_bg=0x7f020021;
        public static final int check_select_n=0x7f020022;
        public static final int check_select_p=0x7f020023;
        public static final int common_tree_allow_n=0x7f020024;
        public static final int common_tree_allow_p=0x7f020025;
        public static final int common_tree_allow_root_p=0x7f020026;
        public static final int content_click_bg=0x7f020027;
        /** Dialog
         */
        public static final int dialog_img_bottom=0x7f020028;
        public static final int dialog_img_up=0x7f020029;
        public static final int disk_top_arrow_down=0x7f02002a;
        public static final int favorite_n=0x7f02002b;
        public static final int favorite_p=0x7f02002c;
        public static final int file_icon_accdb=0x7f02002d;
        public static final int file_icon_avi=0x7f02002e;
        public static final int file_icon_bmp=0x7f02002f;
        public static final int file_icon_css=0x7f020030;
        public static final int file_icon_doc=0x7f020031;
        public static final int file_icon_docx=0x7f020032;
        public static final int file_icon_eml=0x7f020033;
        public static final int file_icon_eps=0x7f020034;
        public static final int file_icon_fla=0x7f020035;
        public static final int file_icon_folder=0x7f020036;
        public static final int file_icon_gif=0x7f020037;
        public static final int file_icon_html=0x7f020038;
        public static final int file_icon_ind=0x7f020039;
        public static final int file_icon_ini=0x7f02003a;
        public static final int file_icon_jpeg=0x7f02003b;
        public static final int file_icon_jpg=0x7f02003c;
        public static final int file_icon_jsf=0x7f02003d;
        public static final int file_icon_midi=0x7f02003e;
        public static final int file_icon_mov=0x7f02003f;
        public static final int file_icon_mp3=0x7f020040;
        public static final int file_icon_mpeg=0x7f020041;
        public static final int file_icon_myshare=0x7f020042;
        public static final int file_icon_nukown=0x7f020043;
        public static final int file_icon_pdf=0x7f020044;
        public static final int file_icon_png=0x7f020045;
        public static final int file_icon_ppt=0x7f020046;
        public static final int file_icon_pptpng=0x7f020047;
        public static final int file_icon_pptx=0x7f020048;
        public static final int file_icon_proj=0x7f020049;
        public static final int file_icon_psd=0x7f02004a;
        public static final int file_icon_pst=0x7f02004b;
        public static final int file_icon_pub=0x7f02004c;
        public static final int file_icon_rar=0x7f02004d;
        public static final int file_icon_readme=0x7f02004e;
        public static final int file_icon_settings=0x7f02004f;
        public static final int file_icon_tiff=0x7f020050;
        public static final int file_icon_txt=0x7f020051;
        public static final int file_icon_url=0x7f020052;
        public static final int file_icon_vsd=0x7f020053;
        public static final int file_icon_wav=0x7f020054;
        public static final int file_icon_wma=0x7f020055;
        public static final int file_icon_wmv=0x7f020056;
        public static final int file_icon_xls=0x7f020057;
        public static final int file_icon_xlsx=0x7f020058;
        public static final int file_icon_zip=0x7f020059;
        public static final int head_bg=0x7f02005a;
        /** App
         */
        public static final int icon=0x7f02005b;
        public static final int list_item_bg_selector=0x7f02005c;
        public static final int list_view_split_line=0x7f02005d;
        public static final int next_indicator=0x7f02005e;
        public static final int operate_area_bg=0x7f02005f;
        public static final int pic_browser_btn_rotate_nor=0x7f020060;
        public static final int pic_browser_btn_rotate_sel=0x7f020061;
        public static final int pic_browser_btn_rotate_selector=0x7f020062;
        public static final int pic_browser_btn_zoom_in_nor=0x7f020063;
        public static final int pic_browser_btn_zoom_in_sel=0x7f020064;
        public static final int pic_browser_btn_zoom_in_selector=0x7f020065;
        public static final int pic_browser_btn_zoom_out_nor=0x7f020066;
        public static final int pic_browser_btn_zoom_out_sel=0x7f020067;
        public static final int pic_browser_btn_zoom_out_selector=0x7f020068;
        public static final int popupwindow_img_bottom=0x7f020069;
        public static final int popupwindow_img_up=0x7f02006a;
        public static final int top_arrow_down=0x7f02006b;
        public static final int tree_allow=0x7f02006c;
        public static final int tree_allow_root=0x7f02006d;
    }
    public static final class id {
        public static final int arrow_view=0x7f05000e;
        public static final int back_btn=0x7f050005;
        public static final int bottom=0x7f050008;
        public static final int delete_btn=0x7f050009;
        public static final int title_tv=0x7f050006;
        public static final int top=0x7f050004;
        public static final int check=0x7f050001;
        public static final int horizontal=0x7f050002;
        public static final int vertical=0x7f050003;
        public static final int tree_indicator=0x7f05002c;
        public static final int radio=0x7f050000;
        public static final int move_btn=0x7f05000a;
        public static final int list_layout=0x7f05000b;
        public static final int list_btn=0x7f05000c;
        public static final int browse_type_llyt=0x7f05000d;
        public static final int more_btn=0x7f050010;
        public static final int operate_llyt=0x7f05000f;
        public static final int result_llyt=0x7f050011;
        public static final int noti_icon=0x7f050027;
        public static final int noti_time=0x7f050028;
        public static final int noti_title=0x7f050029;
        public static final int cancel_btn=0x7f050013;
        public static final int createfolder_btn=0x7f050014;
        public static final int select_btn=0x7f050015;
        public static final int info_llyt=0x7f050018;
        public static final int title=0x7f050016;
        public static final int layout=0x7f05002e;
        public static final int star_iv=0x7f050017;
        public static final int tvTitle=0x7f050030;
        public static final int tvMessage=0x7f050031;
        public static final int pic_llyt=0x7f05001d;
        public static final int pic_iv=0x7f05001e;
        public static final int pic_browser_operate_layout=0x7f05001f;
        public static final int pic_browser_btn_rotate=0x7f050020;
        public static final int pic_browser_btn_zoom_in=0x7f050021;
        public static final int pic_browser_btn_zoom_out=0x7f050022;
        public static final int date_tv=0x7f050023;
        public static final int size_tv=0x7f050024;
        public static final int time_tv=0x7f05001b;
        public static final int name_tv=0x7f05001a;
        public static final int content=0x7f050012;
        public static final int create_tv=0x7f05003a;
        public static final int edit_tv=0x7f05003b;
        public static final int left_btn=0x7f050037;
        public static final int right_btn=0x7f050038;
        public static final int star_tv=0x7f050035;
        public static final int document_tv=0x7f050033;
        public static final int sort_tv=0x7f050034;
        public static final int name_edit=0x7f050036;
        public static final int icon_iv=0x7f050019;
        public static final int image=0x7f050032;
        public static final int checked_view=0x7f050026;
        public static final int folder_name_edt=0x7f050039;
        public static final int data_lv=0x7f05002d;
        public static final int msg_center_popup_window_layout=0x7f05003c;
        public static final int msg_center_popup_window_item_layout=0x7f05003d;
        public static final int msg_center_popup_window_title=0x7f05003e;
        public static final int popupwindow_layout=0x7f05003f;
        public static final int tip_tv=0x7f050040;
        public static final int ok_btn=0x7f050007;
        public static final int tips_view=0x7f05001c;
        public static final int more_iv=0x7f050025;
        public static final int noti_content=0x7f05002a;
        public static final int list_view=0x7f05002b;
        public static final int icon=0x7f05002f;
    }
    /**布局
     */
    public static final class layout {
        public static final int activity_edit_file_layout=0x7f030000;
        public static final int activity_main_layout=0x7f030001;
        public static final int activity_move_file_layout=0x7f030002;
        public static final int activity_operate_file_layout=0x7f030003;
        public static final int adapter_layout_item=0x7f030004;
        public static final int adapter_star_item=0x7f030005;
        public static final int f_custom_noti=0x7f030006;
        public static final int fragment_list=0x7f030007;
        public static final int fragment_main=0x7f030008;
        public static final int fragment_star_main=0x7f030009;
        public static final int layout_notification=0x7f03000a;
        public static final int ui_browse_type_popup_window=0x7f03000b;
        public static final int ui_common_dialog_layout=0x7f03000c;
        public static final int ui_create_folder_dialog_layout=0x7f03000d;
        public static final int ui_more_operate_popup_window=0x7f03000e;
        public static final int ui_popup_window=0x7f03000f;
        public static final int ui_popupwindow_layout=0x7f030010;
    }
    public static final class string {
        public static final int activity_main_title_tv=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int delete_file_fail=0x7f080004;
        public static final int delete_file_success=0x7f080005;
        public static final int delete_file_tipe_dialog_text=0x7f080013;
        public static final int edit_choice_delete_file_toast=0x7f08001a;
        public static final int edit_choice_move_file_toast=0x7f08001b;
        public static final int edit_delete_progroess=0x7f080019;
        public static final int edit_diskfile_activity_delete_btn=0x7f080017;
        public static final int edit_diskfile_activity_move_btn=0x7f080018;
        public static final int edit_diskfile_activity_title_tv=0x7f080016;
        public static final int file_sql=0x7f080026;
        public static final int file_table=0x7f08001f;
        public static final int filedate=0x7f080023;
        public static final int filename=0x7f080020;
        public static final int filepath=0x7f080021;
        public static final int filesize=0x7f080024;
        public static final int filetime=0x7f080022;
        public static final int filetype=0x7f080025;
        public static final int move_diskfile_activity_create_btn=0x7f08001d;
        public static final int move_diskfile_activity_select_btn=0x7f08001e;
        public static final int move_diskfile_activity_title_tv=0x7f08001c;
        public static final int no_data_result=0x7f080002;
        public static final int operate_file_commonPopup_window_title=0x7f080014;
        public static final int operate_file_paste=0x7f080015;
        public static final int progress_title=0x7f080003;
        public static final int str_finish=0x7f080009;
        public static final int str_location_title=0x7f08000a;
        public static final int str_microblog_cancel=0x7f08000f;
        public static final int str_microblog_certain=0x7f08000d;
        public static final int str_pic_brower_title=0x7f080008;
        public static final int ui_more_operate_popup_create_tv=0x7f080007;
        public static final int ui_more_operate_popup_edit_tv=0x7f080006;
        public static final int ui_popupwindow_result=0x7f08000e;
        public static final int ui_popupwindow_tip=0x7f08000c;
        public static final int ui_popupwindow_title=0x7f08000b;
        public static final int tipe_dialog=0x7f080010;
        public static final int tipe_dialog_cancel=0x7f080012;
        public static final int tipe_dialog_ok=0x7f080011;
    }
    /** 应用样式
     */
    public static final class style {
        public static final int AnimationActivity=0x7f0a0006;
        public static final int AppBaseTheme=0x7f0a0000;
        /**
        Base application theme for API 11+. This theme completely replaces
        AppBaseTheme from res/values/styles.xml on API 11+ devices.
    
         API 11 theme customizations can go here.
         */
        public static final int AppTheme=0x7f0a0001;
        public static final int divide_style=0x7f0a0002;
        public static final int dialog=0x7f0a000b;
        public static final int listview_item_bottom_textview_style=0x7f0a0005;
        public static final int listview_item_top_textview_style=0x7f0a0004;
        public static final int PopDown=0x7f0a0009;
        public static final int PopDown_Center=0x7f0a000a;
        public static final int top_title_layout_style=0x7f0a0007;
        public static final int top_title_textview_style=0x7f0a0008;
        public static final int undeveloped_style=0x7f0a0003;
    }
    public static final class styleable {
        /**
        Attributes that can be used with a CheckedRelativeLayout.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #CheckedRelativeLayout_checked com.zaldetec.office:checked}</code></td><td></td></tr>
         <tr><td><code>{@link #CheckedRelativeLayout_checkmode com.zaldetec.office:checkmode}</code></td><td></td></tr>
         </table>
         @see #CheckedRelativeLayout_checked
         @see #CheckedRelativeLayout_checkmode
         */
        public static final int[] CheckedRelativeLayout={
            0x7f010003, 0x7f010004
        };
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#checked}
          attribute's value can be found in the {@link #CheckedRelativeLayout} array.
        
          @attr name com.zaldetec.office:checked
        */
        public static final int CheckedRelativeLayout_checked=0;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#checkmode}
          attribute's value can be found in the {@link #CheckedRelativeLayout} array.
        
          @attr name com.zaldetec.office:checkmode
        */
        public static final int CheckedRelativeLayout_checkmode=1;
        /**
        Attributes that can be used with a FlowLayout.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #FlowLayout_debugDraw com.zaldetec.office:debugDraw}</code></td><td>Flowlayout</td></tr>
         <tr><td><code>{@link #FlowLayout_horizontalSpacing com.zaldetec.office:horizontalSpacing}</code></td><td>Flowlayout</td></tr>
         <tr><td><code>{@link #FlowLayout_orientation com.zaldetec.office:orientation}</code></td><td>Flowlayout</td></tr>
         <tr><td><code>{@link #FlowLayout_verticalSpacing com.zaldetec.office:verticalSpacing}</code></td><td>Flowlayout</td></tr>
         </table>
         @see #FlowLayout_debugDraw
         @see #FlowLayout_horizontalSpacing
         @see #FlowLayout_orientation
         @see #FlowLayout_verticalSpacing
         */
        public static final int[] FlowLayout={
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
        };
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#debugDraw}
          attribute's value can be found in the {@link #FlowLayout} array.
        
          @attr name com.zaldetec.office:debugDraw
        */
        public static final int FlowLayout_debugDraw=3;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#horizontalSpacing}
          attribute's value can be found in the {@link #FlowLayout} array.
        
          @attr name com.zaldetec.office:horizontalSpacing
        */
        public static final int FlowLayout_horizontalSpacing=0;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#orientation}
          attribute's value can be found in the {@link #FlowLayout} array.
        
          @attr name com.zaldetec.office:orientation
        */
        public static final int FlowLayout_orientation=2;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#verticalSpacing}
          attribute's value can be found in the {@link #FlowLayout} array.
        
          @attr name com.zaldetec.office:verticalSpacing
        */
        public static final int FlowLayout_verticalSpacing=1;
        /**
        Attributes that can be used with a FlowLayout_LayoutParams.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #FlowLayout_LayoutParams_layout_horizontalSpacing com.zaldetec.office:layout_horizontalSpacing}</code></td><td>Layout_Flowlayout</td></tr>
         <tr><td><code>{@link #FlowLayout_LayoutParams_layout_newLine com.zaldetec.office:layout_newLine}</code></td><td>Layout_Flowlayout</td></tr>
         <tr><td><code>{@link #FlowLayout_LayoutParams_layout_verticalSpacing com.zaldetec.office:layout_verticalSpacing}</code></td><td>Layout_Flowlayout</td></tr>
         </table>
         @see #FlowLayout_LayoutParams_layout_horizontalSpacing
         @see #FlowLayout_LayoutParams_layout_newLine
         @see #FlowLayout_LayoutParams_layout_verticalSpacing
         */
        public static final int[] FlowLayout_LayoutParams={
            0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#layout_horizontalSpacing}
          attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
        
          @attr name com.zaldetec.office:layout_horizontalSpacing
        */
        public static final int FlowLayout_LayoutParams_layout_horizontalSpacing=1;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#layout_newLine}
          attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
        
          @attr name com.zaldetec.office:layout_newLine
        */
        public static final int FlowLayout_LayoutParams_layout_newLine=0;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#layout_verticalSpacing}
          attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
        
          @attr name com.zaldetec.office:layout_verticalSpacing
        */
        public static final int FlowLayout_LayoutParams_layout_verticalSpacing=2;
        /**
        Attributes that can be used with a SearchBar.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SearchBar_hint com.zaldetec.office:hint}</code></td><td></td></tr>
         </table>
         @see #SearchBar_hint
         */
        public static final int[] SearchBar={
            0x7f010000
        };
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#hint}
          attribute's value can be found in the {@link #SearchBar} array.
        
          @attr name com.zaldetec.office:hint
        */
        public static final int SearchBar_hint=0;
        /**
        Attributes that can be used with a SegmentView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SegmentView_content com.zaldetec.office:content}</code></td><td></td></tr>
         <tr><td><code>{@link #SegmentView_index com.zaldetec.office:index}</code></td><td></td></tr>
         </table>
         @see #SegmentView_content
         @see #SegmentView_index
         */
        public static final int[] SegmentView={
            0x7f010001, 0x7f010002
        };
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#content}
          attribute's value can be found in the {@link #SegmentView} array.
        
          @attr name com.zaldetec.office:content
        */
        public static final int SegmentView_content=0;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#index}
          attribute's value can be found in the {@link #SegmentView} array.
        
          @attr name com.zaldetec.office:index
        */
        public static final int SegmentView_index=1;
        /**
        Attributes that can be used with a SwitchButton.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SwitchButton_checkedString com.zaldetec.office:checkedString}</code></td><td>开关按钮</td></tr>
         <tr><td><code>{@link #SwitchButton_isChecked com.zaldetec.office:isChecked}</code></td><td>开关按钮</td></tr>
         <tr><td><code>{@link #SwitchButton_uncheckedString com.zaldetec.office:uncheckedString}</code></td><td>开关按钮</td></tr>
         </table>
         @see #SwitchButton_checkedString
         @see #SwitchButton_isChecked
         @see #SwitchButton_uncheckedString
         */
        public static final int[] SwitchButton={
            0x7f010005, 0x7f010006, 0x7f010007
        };
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#checkedString}
          attribute's value can be found in the {@link #SwitchButton} array.
        
          @attr name com.zaldetec.office:checkedString
        */
        public static final int SwitchButton_checkedString=0;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#isChecked}
          attribute's value can be found in the {@link #SwitchButton} array.
        
          @attr name com.zaldetec.office:isChecked
        */
        public static final int SwitchButton_isChecked=2;
        /**
        <p>This symbol is the offset where the {@link com.zaldetec.office.R.attr#uncheckedString}
          attribute's value can be found in the {@link #SwitchButton} array.
        
          @attr name com.zaldetec.office:uncheckedString
        */
        public static final int SwitchButton_uncheckedString=1;
    }
}
