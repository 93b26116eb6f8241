package com.tencent.rtmp.liteavsdk;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int fill = 0x7f090138;
        public static final int none = 0x7f090227;
    }

    public static final class string {
        private string() {}
        public static final int N_A = 0x7f100000;
        public static final int TrackType_audio = 0x7f100001;
        public static final int TrackType_metadata = 0x7f100002;
        public static final int TrackType_subtitle = 0x7f100003;
        public static final int TrackType_timedtext = 0x7f100004;
        public static final int TrackType_unknown = 0x7f100005;
        public static final int TrackType_video = 0x7f100006;
        public static final int VideoView_ar_16_9_fit_parent = 0x7f100007;
        public static final int VideoView_ar_4_3_fit_parent = 0x7f100008;
        public static final int VideoView_ar_aspect_fill_parent = 0x7f100009;
        public static final int VideoView_ar_aspect_fit_parent = 0x7f10000a;
        public static final int VideoView_ar_aspect_wrap_content = 0x7f10000b;
        public static final int VideoView_ar_match_parent = 0x7f10000c;
        public static final int VideoView_error_button = 0x7f10000d;
        public static final int VideoView_error_text_invalid_progressive_playback = 0x7f10000e;
        public static final int VideoView_error_text_unknown = 0x7f10000f;
        public static final int VideoView_player_AndroidMediaPlayer = 0x7f100010;
        public static final int VideoView_player_IjkExoMediaPlayer = 0x7f100011;
        public static final int VideoView_player_IjkMediaPlayer = 0x7f100012;
        public static final int VideoView_player_none = 0x7f100013;
        public static final int VideoView_render_none = 0x7f100014;
        public static final int VideoView_render_surface_view = 0x7f100015;
        public static final int VideoView_render_texture_view = 0x7f100016;
        public static final int a_cache = 0x7f100017;
        public static final int app_name = 0x7f10004e;
        public static final int bit_rate = 0x7f100057;
        public static final int close = 0x7f100069;
        public static final int exit = 0x7f100087;
        public static final int fps = 0x7f100090;
        public static final int ijkplayer_dummy = 0x7f1000a5;
        public static final int load_cost = 0x7f1000be;
        public static final int media_information = 0x7f1000cc;
        public static final int mi__selected_audio_track = 0x7f1000d2;
        public static final int mi__selected_subtitle_track = 0x7f1000d3;
        public static final int mi__selected_video_track = 0x7f1000d4;
        public static final int mi_bit_rate = 0x7f1000d5;
        public static final int mi_channels = 0x7f1000d6;
        public static final int mi_codec = 0x7f1000d7;
        public static final int mi_frame_rate = 0x7f1000d8;
        public static final int mi_language = 0x7f1000d9;
        public static final int mi_length = 0x7f1000da;
        public static final int mi_media = 0x7f1000db;
        public static final int mi_pixel_format = 0x7f1000dc;
        public static final int mi_player = 0x7f1000dd;
        public static final int mi_profile_level = 0x7f1000de;
        public static final int mi_resolution = 0x7f1000df;
        public static final int mi_sample_rate = 0x7f1000e0;
        public static final int mi_stream_fmt1 = 0x7f1000e1;
        public static final int mi_type = 0x7f1000e2;
        public static final int recent = 0x7f100176;
        public static final int sample = 0x7f100181;
        public static final int seek_cost = 0x7f10018c;
        public static final int seek_load_cost = 0x7f10018d;
        public static final int settings = 0x7f10019c;
        public static final int show_info = 0x7f1001a3;
        public static final int tcp_speed = 0x7f1001c7;
        public static final int toggle_player = 0x7f1001d1;
        public static final int toggle_ratio = 0x7f1001d2;
        public static final int toggle_render = 0x7f1001d3;
        public static final int tracks = 0x7f1001d4;
        public static final int v_cache = 0x7f1001eb;
        public static final int vdec = 0x7f1001ec;
    }
}
