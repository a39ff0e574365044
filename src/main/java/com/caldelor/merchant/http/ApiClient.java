/*
 * Turns each server call into a Volley request and queues it on one shared RequestQueue. A method
 * fills a FormRequest with parameters (a RawRequest for the update check), lets it build the final
 * URL, wraps it in a typed request object and adds that to the queue. Every method returns at
 * once; the result arrives later through the Listener or ErrorListener the caller passed. Session
 * values such as user id, token and login name are read from PreferenceStore on each call, so a
 * call made before login sends empty strings. For GET the parameters go into the query string; for
 * POST the URL is only host plus path.
 */
package com.caldelor.merchant.http;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.caldelor.merchant.net.response.DataResponse;
import com.caldelor.merchant.net.response.ListResponse;
import com.caldelor.merchant.net.response.TextResponse;
import com.caldelor.merchant.net.response.ValueResponse;
import com.caldelor.merchant.presentation.model.AdvertisementDto;
import com.caldelor.merchant.presentation.model.DivideListDto;
import com.caldelor.merchant.presentation.model.LoginResponseDto;
import com.caldelor.merchant.presentation.model.RemainListDto;
import com.caldelor.merchant.presentation.model.RewardListDto;
import com.caldelor.merchant.presentation.model.StaffInfoDto;
import com.caldelor.merchant.presentation.model.UpdateDto;
import com.caldelor.merchant.presentation.model.UserBindingInfoDto;
import com.caldelor.merchant.presentation.model.UserMoneyDto;
import com.caldelor.merchant.presentation.model.WorkBenchHeadDto;
import com.caldelor.merchant.util.LogUtils;
import com.caldelor.merchant.util.PreferenceStore;
import com.caldelor.merchant.util.VolleyHelper;

/**
 * 提供所有API的具体访问方法。
 */

public class ApiClient {
	public static final String TAG = LogUtils.getClassName(ApiClient.class, true);

	// ===========================================================
	// Fields
	// ===========================================================

	private static volatile ApiClient instance;
	/**
	 * Taken from VolleyHelper rather than created here, so requests from every method share one
	 * queue and its worker threads.
	 */
	private RequestQueue requestQueue;
	/**
	 * Kept for PreferenceStore lookups at call time; it is always the Context given to the first
	 * getInstance call.
	 */
	private Context context;

	// ===========================================================
	// Constructors
	// ===========================================================

	private ApiClient(Context context) {
		this.context = context;
		this.requestQueue = VolleyHelper.getInstance(context).getRequestQueue();
	}

	/**
	 * Double-checked locking: the volatile field makes a fully built instance visible to other
	 * threads, and the second null check inside the lock stops two threads that both saw null from
	 * each building a client. Only the first caller's Context is used; later Context arguments are
	 * ignored.
	 */
	public static ApiClient getInstance(Context context) {
		if (instance == null) {
			synchronized (ApiClient.class) {
				if (instance == null) {
					instance = new ApiClient(context);
				}
			}
		}
		return instance;
	}

	/**
	 * Sent as POST, so buildUrl adds no query string and no default loginName or imei; the
	 * credentials stay in the FormRequest handed to ObjectRequest.
	 */
	public void login(String loginName, String password,
			ErrorListener errorListener,
			Listener<DataResponse<LoginResponseDto>> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/find/empLogin");
		request.addParam("loginName", loginName);
		request.addParam("pwd", password);
		ObjectRequest<LoginResponseDto> objReq = new ObjectRequest<LoginResponseDto>(
				Request.Method.POST, request.buildUrl(), request, listener,
				errorListener);
		// The class token is passed explicitly because the generic type argument is erased at
		// runtime.
		objReq.setBeanClass(LoginResponseDto.class);
		requestQueue.add(objReq);
	}

	/**
	 * Reads no stored session values, so it can run before any user id or token exists.
	 */
	public void sendAuthCode(String type, String imei, String loginName,
			ErrorListener errorListener,
			Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/find/sendAuthCode");
		request.addParam("loginName", loginName);
		request.addParam("version", "1.0");
		request.addParam("imei", imei);
		request.addParam("type", type);
		ResultRequest form = new ResultRequest(Request.Method.POST,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}
	public void findPassword(String loginName, String pw, String authCode,
			ErrorListener errorListener,
			Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/find/findPwd");
		request.addParam("loginName", loginName);
		request.addParam("newPwd", pw);
		// This endpoint is sent version 2.0, while the other calls here send 1.0.
		request.addParam("version", "2.0");
		request.addParam("authCode", authCode);
		ResultRequest form = new ResultRequest(Request.Method.POST,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}
	/**
	 * Differs from updateEmpInfo only in its path and in sending the account under oldLoginName
	 * instead of loginName.
	 */
	public void updateUserInfo(String account, String phone, String authCode,
			ErrorListener errorListener,
			Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/update/userinfo");
		// When no user is stored the key is still sent, with an empty value.
		request.addParam("id", PreferenceStore.getStringOrDefault(context,"user_id", ""));
		request.addParam("oldLoginName", account);
		request.addParam("newPhone", phone);
		request.addParam("authCode", authCode);
		request.addParam("version", "1.0");
		request.addParam("token", PreferenceStore.getStringOrDefault(context,"token", ""));
		ResultRequest form = new ResultRequest(Request.Method.POST,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}

	public void updateEmpInfo(String account, String phone, String authCode,
			ErrorListener errorListener,
			Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/update/updateEmpInfo");
		request.addParam("id", PreferenceStore.getStringOrDefault(context,"user_id", ""));
		request.addParam("loginName", account);
		request.addParam("newPhone", phone);
		request.addParam("authCode", authCode);
		request.addParam("version", "1.0");
		request.addParam("token", PreferenceStore.getStringOrDefault(context,"token", ""));
		ResultRequest form = new ResultRequest(Request.Method.POST,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}

	public void changePassword(String newPswd, String oldPswd,
							ErrorListener errorListener, Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/update/changePwd");
		request.addParam("newPwd", newPswd);
		request.addParam("oldPwd", oldPswd);
		request.addParam("version", "1.0");
		request.addParam("token", PreferenceStore.getStringOrDefault(context,"token", ""));
		ResultRequest form = new ResultRequest(Request.Method.POST,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}

	/**
	 * ListRequest is used because the listener expects a ListResponse of ads rather than a single
	 * object.
	 */
	public void getAds(String rows, String custId,
			ErrorListener errorListener,
			Listener<ListResponse<AdvertisementDto>> listener) {
		// As a GET, buildUrl appends custId, rows, adMark and version in that order, then
		// loginName and imei from addDefaultParams, giving a query like
		// ?custId=7&rows=5&adMark=...&version=1.0&loginName=...&imei=....
		FormRequest request = new FormRequest(Request.Method.GET,
				"/api/ads/getZnkeAds");
		request.addParam("custId", custId);
		request.addParam("rows", rows);
		request.addParam("adMark", "ygappsy");
		request.addParam("version", "1.0");
		ListRequest<AdvertisementDto> objReq = new ListRequest<AdvertisementDto>(
				Request.Method.GET, request.buildUrl(), request, listener,
				errorListener);
		objReq.setBeanClass(AdvertisementDto.class);
		requestQueue.add(objReq);
	}

	public void getUserInfo(
			ErrorListener errorListener,
			Listener<DataResponse<UserBindingInfoDto>> listener) {
		FormRequest request = new FormRequest(Request.Method.GET,
				"/api/appUser/get/userinfo");
		request.addParam("userId", PreferenceStore.getStringOrDefault(context,"user_id", ""));
		request.addParam("token", PreferenceStore.getStringOrDefault(context,"token", ""));
		request.addParam("version", "1.0");
		ObjectRequest<UserBindingInfoDto> objReq = new ObjectRequest<UserBindingInfoDto>(
				Request.Method.GET, request.buildUrl(), request, listener,
				errorListener);
		objReq.setBeanClass(UserBindingInfoDto.class);
		requestQueue.add(objReq);
	}

    /**
     * The phone is sent under loginName; because that key is already present, addDefaultParams
     * keeps it instead of inserting the stored username.
     */
    public void findLoginName(String phone,String authCode, ErrorListener errorListener,
                               Listener<TextResponse> listener) {
        FormRequest request = new FormRequest(Request.Method.GET,
                "/api/appUser/findLoginName");
        request.addParam("loginName", phone);
        request.addParam("authCode", authCode);
        ResultRequest form = new ResultRequest(Request.Method.GET,
                request.buildUrl(), request, listener, errorListener);
        requestQueue.add(form);
    }

	public void changeUserPassword(String phone, String pswd, ErrorListener errorListener,
							Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/update/changeUserPwd");
		request.addParam("loginName", phone);
		request.addParam("token", PreferenceStore.getStringOrDefault(context, "token", ""));
		request.addParam("newPwd", pswd);
		ResultRequest form = new ResultRequest(Request.Method.POST,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}

	/**
	 * companyId and servertype are always sent empty, as companyId=&servertype=. The imei argument
	 * is replaced by DeviceInfo's value when buildUrl runs addDefaultParams, because addParam
	 * overwrites an existing key and keeps its position.
	 */
	public void queryPlatform(String imei, ErrorListener errorListener,
			Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.GET,
				"/api/platim/ompim");
		request.addParam("userId", PreferenceStore.getStringOrDefault(context,"user_id", ""));
		request.addParam("loginName",PreferenceStore.getStringOrDefault(context,"username", ""));
		request.addParam("token", PreferenceStore.getStringOrDefault(context,"token", ""));
		request.addParam("companyId", "");
		request.addParam("servertype", "");
		request.addParam("imei",imei);
		ResultRequest form = new ResultRequest(Request.Method.GET,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}

	/**
	 * Uses RawRequest's sHead/sBody body and a separate host read from the merchant.update.url
	 * system property, so the FormRequest host and the default loginName and imei parameters do
	 * not apply.
	 */
	public void checkUpdate(String version, String reqId, String language,
			ErrorListener errorListener,
			Listener<ValueResponse<UpdateDto>> listener) {
		RawRequest request = new RawRequest("100300");
		request.putParam("version", version);
		request.putParam("reqID", reqId);
		request.putParam("language", language);
		BeanRequest<UpdateDto> objReq = new BeanRequest<UpdateDto>(
				System.getProperty("merchant.update.url", "https://update.example/mtms/index.do"), request, listener,
				errorListener);
		objReq.setBeanClass(UpdateDto.class);
		requestQueue.add(objReq);
	}

	/**
	 * As a POST, buildUrl adds nothing, so version is the only parameter the FormRequest holds.
	 */
	public void logout(ErrorListener errorListener,
			Listener<TextResponse> listener) {
		FormRequest request = new FormRequest(Request.Method.POST,
				"/api/appUser/delete/logout");
		request.addParam("version", "1.0");
		ResultRequest form = new ResultRequest(Request.Method.POST,
				request.buildUrl(), request, listener, errorListener);
		requestQueue.add(form);
	}

	 /**
	  * contactWay is sent as contactType and phone as contact; as in queryPlatform, the imei
	  * argument is replaced by the device value when buildUrl adds the defaults.
	  */
	 public void submitFeedback(String contactWay, String phone,
				String content,String imei,String brand, String model,ErrorListener errorListener, Listener<TextResponse> listener) {
			FormRequest request = new FormRequest(Request.Method.GET,
					"/api/softFeedback/sFeedbackSave");
			request.addParam("userId", PreferenceStore.getStringOrDefault(context,"user_id", ""));
			request.addParam("token", PreferenceStore.getStringOrDefault(context,"token", ""));
			request.addParam("version", "1.0");
			request.addParam("contactType", contactWay);
			request.addParam("contact", phone);
			request.addParam("content", content);
			request.addParam("imei", imei);
			request.addParam("brand", brand);
			request.addParam("model", model);
			ResultRequest form = new ResultRequest(Request.Method.GET,
					request.buildUrl(), request, listener, errorListener);
			requestQueue.add(form);
		}

     /**
      *获取账户工作台头部信息
      **/
      public void getWorkBenchHead(String userId,
      		ErrorListener errorListener,
      		Listener<DataResponse<WorkBenchHeadDto>> listener) {
      	FormRequest request = new FormRequest(Request.Method.GET,
      			"/api/merComposite/findOrdersMessage.do");
      	// The caller's user id is sent under the key empId.
      	request.addParam("empId", userId);
  		ObjectRequest<WorkBenchHeadDto> objReq = new ObjectRequest<WorkBenchHeadDto>(
  				Request.Method.GET, request.buildUrl(), request, listener,
  				errorListener);
  		objReq.setBeanClass(WorkBenchHeadDto.class);
  		requestQueue.add(objReq);
      }

      /**
       * 获取员工信息
       * @param errorListener
       * @param listener
       */
    public void getStaffInfo(String userId,
                             ErrorListener errorListener,
                             Listener<DataResponse<StaffInfoDto>> listener) {
        // Unlike the calls that read user_id from PreferenceStore, the id here comes from the
        // caller and is sent under the key id.
        FormRequest request = new FormRequest(Request.Method.GET,
                "/api/appUser/findEmp");
        request.addParam("id", userId);
        request.addParam("token", PreferenceStore.getString(context,"token"));
        ObjectRequest<StaffInfoDto> objReq = new ObjectRequest<StaffInfoDto>(
                Request.Method.GET, request.buildUrl(), request, listener,
                errorListener);
        objReq.setBeanClass(StaffInfoDto.class);
        requestQueue.add(objReq);
    }

      /*
       * 奖励列表
       */
        public void getRewardRecords(String userId, int pageNo,
        		ErrorListener errorListener,
        		Listener<DataResponse<RewardListDto>> listener) {
        	FormRequest request = new FormRequest(Request.Method.GET,
        			"/api/rewardRecord/rewardPage.do");
        	request.addParam("userId", userId);
        	// The same userId is sent as both userId and empId.
        	request.addParam("empId", userId);
        	// pageNo is converted to text, so 3 becomes pageNo=3; no range check is made here.
        	request.addParam("pageNo", String.valueOf(pageNo));
        	request.addParam("token", PreferenceStore.getString(context, "token"));
			// Because loginName is set here, addDefaultParams finds the key and adds only imei.
			request.addParam("loginName", PreferenceStore.getStringOrDefault(context, "username", ""));
    		ObjectRequest<RewardListDto> objReq = new ObjectRequest<RewardListDto>(
    				Request.Method.GET, request.buildUrl(), request, listener,
    				errorListener);
    		objReq.setBeanClass(RewardListDto.class);
    		requestQueue.add(objReq);
        }

        /*
         * 我的账户余额
         */
         public void getMyAccount(String userId,
         		ErrorListener errorListener,
         		Listener<DataResponse<UserMoneyDto>> listener) {
         	FormRequest request = new FormRequest(Request.Method.GET,
         			"/api/znkeHousekeeper/myAccount.do");
         	request.addParam("userId", userId);
     		ObjectRequest<UserMoneyDto> objReq = new ObjectRequest<UserMoneyDto>(
     				Request.Method.GET, request.buildUrl(), request, listener,
     				errorListener);
     		objReq.setBeanClass(UserMoneyDto.class);
     		requestQueue.add(objReq);
         }

         /*
          * 分红记录
          */
         public void getDividends(String userId, String date, int pageNo,
         		ErrorListener errorListener,
         		Listener<DataResponse<DivideListDto>> listener) {
         	FormRequest request = new FormRequest(Request.Method.GET,
         			"/api/znkeHousekeeper/dividends");
         	request.addParam("userId", userId);
         	// The date argument is sent under the key type.
         	request.addParam("type", date);
         	request.addParam("pageNo", String.valueOf(pageNo));
     		ObjectRequest<DivideListDto> objReq = new ObjectRequest<DivideListDto>(
     				Request.Method.GET, request.buildUrl(), request, listener,
     				errorListener);
     		objReq.setBeanClass(DivideListDto.class);
     		requestQueue.add(objReq);
         }
    /*
     * 我的账户余额明细
    */
    public void getAccountDetail(String userId, int pageNo,
    		ErrorListener errorListener,
    		Listener<DataResponse<RemainListDto>> listener) {
    	FormRequest request = new FormRequest(Request.Method.GET,
    			"/api/znkeHousekeeper/myAccountDetail.do");
    	request.addParam("userId", userId);
    	request.addParam("pageNo", String.valueOf(pageNo));
		ObjectRequest<RemainListDto> objReq = new ObjectRequest<RemainListDto>(
				Request.Method.GET, request.buildUrl(), request, listener,
				errorListener);
		objReq.setBeanClass(RemainListDto.class);
		requestQueue.add(objReq);
    }

		/*
         * 更新员工信息
          */
		public void updateEmp(String key, String value,
								ErrorListener errorListener, Listener<TextResponse> listener) {
			FormRequest request = new FormRequest(Request.Method.POST,
					"/api/appUser/updateEmp");
			// The caller picks the field name; it is added first, so a key of id or token would be
			// overwritten by the two lines after it.
			request.addParam(key, value);
			request.addParam("id", PreferenceStore.getString(context, "user_id"));
			request.addParam("token", PreferenceStore.getString(context, "token"));
			ResultRequest form = new ResultRequest(Request.Method.POST,
					request.buildUrl(), request, listener, errorListener);
			// DefaultRetryPolicy takes initial timeout in ms, retry count and backoff multiplier:
			// the first attempt waits 15000 ms and the single retry waits 15000 + 15000 × 1.5 =
			// 37500 ms.
			form.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.5F));
			requestQueue.add(form);
		}
	}
