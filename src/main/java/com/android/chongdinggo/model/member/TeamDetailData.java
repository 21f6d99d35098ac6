/*
 * Holds one decoded group-buy from TeamDetailDataCallback: code and msg, then a data block with
 * the goods' title, thumb, prices, tip, link and goods_id, four int counters and the member list.
 * The prices stay strings, so any comparison needs parsing first.
 */
package com.android.chongdinggo.model.member;

import java.util.List;

/**
 * One group-buy (拼团) with its members; status 0 open, 1 formed, 2 failed.
 */
public class TeamDetailData {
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
        private String title;
        private String thumb;
        private String price_before;
        private String price_after;
        private String tip;
        /**
         * status, num, max and time are ints, so a missing key reads 0 and cannot be told apart
         * from a real 0.
         */
        private int status;
        private int num;
        private int max;
        private int time;
        private String link;
        private String goods_id;
        /**
         * Null when the JSON has no members key; each entry carries only nickname, photo and
         * c_time strings, the keys of an InvitationList row without free_coin.
         */
        private List<MemberBean> members;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice_before() {
            return price_before;
        }

        public String getPrice_after() {
            return price_after;
        }

        public String getTip() {
            return tip;
        }

        public int getStatus() {
            return status;
        }

        public int getNum() {
            return num;
        }

        public int getMax() {
            return max;
        }

        public int getTime() {
            return time;
        }

        public String getLink() {
            return link;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public List<MemberBean> getMembers() {
            return members;
        }

        public static class MemberBean {
            private String nickname;
            private String photo;
            private String c_time;

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
