package com.lanvalor.ntocc.services;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送通信服务
 */
public class NtoccJCommonService extends JCommonService {

}
