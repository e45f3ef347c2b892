package com.zy.gamapp.model.responseBean;

import com.zy.gamapp.network.model.responseBean.BaseResponse;

/** Answer of a change to the user's relations (action 19 userLike); nothing in it is read. */
public class GetTargetUsersResponse extends BaseResponse<GetTargetUsersResponse> {
}
