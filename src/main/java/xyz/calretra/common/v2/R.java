package xyz.calretra.common.v2;

public final class R {

    private R() {
        /* Nothing to do. */
    }

    public static final class string {

        private string() {
            /* Nothing to do. */
        }

        public static final int calretra_server_not_response = 0x7f100030;
        public static final int calretra_server_unknown_exception = 0x7f100031;
        public static final int calretra_image_load_failed = 0x7f10002f;
    }
}
