package com.zy.gamapp.model.responseBean;

/** The VIP offer; each privilege is told by its name. */
public class VipResponse {

    public static class VipPrivilege {
        private String name;

        public String getName() {
            return name;
        }
    }
}
