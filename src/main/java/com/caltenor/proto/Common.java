/*
 * Integer codes shared across the protocol: gender, network type, server return codes, login
 * platforms and exam or video status stages. Return codes are not declared in numeric order. They
 * mix HTTP-style values such as 200, 401, 404 and 500 with four-digit ones from 1001 to 1203.
 */
package com.caltenor.proto;

public interface Common {
	//性别
	public static final int MALE = 1; //男
	public static final int FEMALE = 2;//女	
	
	/**
	 * Network types run consecutively from 1 for 2G to 5 for WiFi, with 6 for an unknown
	 * connection.
	 */
	public static final int NET_WORK_2G = 1;
	public static final int NET_WORK_3G = 2;
	public static final int NET_WORK_4G = 3;
	public static final int NET_WORK_5G = 4;
	public static final int NET_WORK_WIFI = 5;
	public static final int NET_WORK_UNKNOWN = 6;

	// 通用返回编号
	public static final int RET_OK = 200;
	public static final int RET_REQUERY_PAY = 101; // 到支付页面查询支付返回
	public static final int RET_SESSION_EXPIRED = 401; // session过期
	public static final int RET_DEL_TASK_REQUEST = 301; // 删除任务请求 (业务编号)
	public static final int RET_INVALID_USER = 201; // 用户或密码错误
	public static final int RET_BAD_NETWORK = 203; // 无效网络（HTTP方式）
	public static final int RET_BAD_PARAMS = 202; // 协议参数错误
	public static final int RET_BAD_PBDATA = 204; // protobuff数据错误
	public static final int RET_INVALID_REQUEST = 404; // 无效的请求
	public static final int RET_OPERATION_REDO = 405; // 操作的内容在执行中，无需重复
	public static final int RET_USER_DISABLE = 403; // 用户被封
	public static final int RET_OPERATION_FORBIDDEN = 407; // 操作被禁止	
	public static final int RET_BALANCE_NOT_ENOUGH = 1105;	
	public static final int RET_PHONE_REGISTER = 410;
	public static final int RET_REQUEST_FREQUENCY_EXCCEED = 1004; //消息发送频繁

	
	public static final int RET_INTERNAL_ERROR = 500; // 内部错误：DB操作
	public static final int RET_SERVER_MESSAGE_PRIORITY = 501; // 消息请太频繁

	public static final	int RET_DATA_NOT_FOUND = 1001;	 //没有查询到数据 
	public static final int RET_PROCCEED_FAILED = 1002;  //处理失败
	public static final int RET_USER_NOT_LOGINED = 1003;  //用户APP未登录
	public static final int RET_REMOTE_RESPONSE_ERROR = 1005;  //远程接口错误
	public static final int RET_INVALID_STATUS = 1201;
	public static final int RET_UPDATE_APP_TO_USE = 1203; //需要更新版本

	public static final int WECHAT = 1; //wechat
	public static final int QQ = 2;//qq
	public static final int WEIBO = 3;	 //sinaweibo
	public static final int UNKNOW = 3;//unknown

	//考级视频状态：后台保存
	public static final int EXAM_WAIT_FOR_PAY = 0;		//待付款
	/**
	 * Exam statuses are grouped by tens per stage: 0, 1 and 3 before recording, 10 to 13 during
	 * video audit, 20 to 22 for back-office decisions and 30 to 33 for results. The value 2 is not
	 * used.
	 */
	public static final int EXAM_WAIT_FOR_AUTH = 1;         	 //待认证
	public static final int EXAM_WAIT_FOR_VIDEO = 3;       	 //待录像

	// 视频状态：录像还上传服务器
	public static final int EXAM_VIDEO_AUDIT_PASS = 11;	 //视频处于审核通过状态		
	/**
	 * Declared after 11 although it is the lower value; the audit codes span 10 to 13.
	 */
	public static final int EXAM_WAIT_FOR_VIDEO_AUDIT = 10;	 //审核中
	public static final int EXAM_WAIT_FOR_REAUDIT = 12;	 //待复审
	public static final int EXAM_REAUDIT_DENY = 13;	 //视频复审不通过	

	//程序状态：后台设置
	public static final int EXAM_AUTH_DENY = 20;		 //认证不通过
	public static final int EXMA_VIDEO_REUPLOAD = 21;	//视频要重录

	//考级状态：教务设置
	public final static int EXAM_DEISABLED = 22; //取消试考
	/**
	 * Result grades rise from 30 for rejection to 33 for excellent.
	 */
	public static final int EXMA_RESULT_REJECT = 30;
	public static final int EXMA_RESULT_PASS = 31;//通过
	public static final int EXMA_RESULT_GOOD = 32;
	public static final int EXMA_RESULT_EXCELLENT = 33;//优秀
}
