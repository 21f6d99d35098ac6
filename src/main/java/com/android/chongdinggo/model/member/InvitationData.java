/*
 * Holds one decoded invitation reply from InvitationDataCallback: a status code and msg, then a
 * data block with an explain text and a nested comment block of four strings. Keys missing from
 * the JSON leave strings and objects null and code 0.
 */
package com.android.chongdinggo.model.member;

public class InvitationData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String explain;
        private CommentBean comment;

        public String getExplain() {
            return explain;
        }

        public CommentBean getComment() {
            return comment;
        }

        public static class CommentBean {
            /**
             * Default Gson naming binds this only to the JSON key site_name, so renaming the field
             * would leave it null.
             */
            private String site_name;
            private String text;
            private String url;
            private String pic;

            public String getSite_name() {
                return site_name;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
