/*
 * Describes the backend endpoints as a Retrofit interface, where each method maps one HTTP call to
 * an RxJava Observable that sends the request only when subscribed. Callers pick the threads, as
 * DriverLocationUploadService does with io and main-thread schedulers. Most paths are relative and
 * resolve against the base URL configured wherever the Retrofit instance is built. The two config
 * paths begin with "/", so Retrofit resolves them from the host root and drops any path in the
 * base URL. Most results are wrapped in BaseResponse; the update check and attachment listings
 * return their own types directly.
 */
package com.quadavel.driver.net;

import com.quadavel.driver.bean.AppConfigBean;
import com.quadavel.driver.bean.AppUpdateBean;
import com.quadavel.driver.bean.CustomWayBillListBean;
import com.quadavel.driver.bean.FtSdkreportLogsBean;
import com.quadavel.driver.bean.IsApplyPermissionBean;
import com.quadavel.driver.bean.UploadLocationBean;
import com.quadavel.driver.bean.WayBillGoodsBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import unnamed.BaseResponse;
import unnamed.DetailDto;
import unnamed.PageResult;
import unnamed.PagedList;
import unnamed.ResourceFileVo;
import unnamed.WaybillLoadingReqVo;

public interface HttpService {

    @POST("app/driver/waybill/findWayBillByCarDriver")
    Observable<BaseResponse<PageResult<DetailDto>>> findWayBillByCarDriver(@Body CustomWayBillListBean bean);

    /**
     * Unlike most calls, the body is parsed straight into AppUpdateBean with no BaseResponse
     * wrapper.
     */
    @GET("app/update.json")
    Observable<AppUpdateBean> getAppUpdate();
    /**
     * The POST carries no body; the waybill id travels only in the query string.
     */
    @POST("app/driver/waybill/getWayBillById")
    Observable<BaseResponse<DetailDto>> getWayBillById(@Query("waybillId") String waybillId);

    @POST("app/driver/waybill/loading")
    Observable<BaseResponse> loading(@Body WaybillLoadingReqVo bean);

    @POST("app/driver/waybill/unload")
    Observable<BaseResponse> unload(@Body WaybillLoadingReqVo bean);

    @POST("app/driver/waybill/getWayBillGoodsDetail")
    Observable<BaseResponse<List<WayBillGoodsBean>>> getWayBillGoodsDetail(@Query("waybillId") String waybillId);

    /**
     * The "$admin" segment has no {} placeholder, so Retrofit sends it exactly as written.
     */
    @GET("$admin/attachs")
    Observable<PagedList<ResourceFileVo>> getImage(@Query("dataId") String id);

    // 添加单个文件
    @POST("common/resource/upload")
    @Multipart
    Observable<BaseResponse<ResourceFileVo>> addFiles(@Query("remark") String remark, @Part MultipartBody.Part image);

    // 添加多个文件
    @POST("$admin/attachs")
    @Multipart
    Observable<BaseResponse<ResourceFileVo>> addFiles2(@Part List<MultipartBody.Part> image);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String fileUrl);

    // 删除图片
    @POST("common/resource/deleteById")
    Observable<BaseResponse> deleteImageFile(@Query("id") String id);

    /**
     * Uses the same endpoint as getImage but also filters by moduleId.
     */
    @GET("$admin/attachs")
    Observable<PagedList<ResourceFileVo>> getImageFileList(@Query("dataId") String userId, @Query("moduleId") String type);

    /**
     * Takes no arguments, so the request names no driver or waybill itself.
     */
    @POST("app/driver/waybill/numberOfWaybills")
    Observable<BaseResponse<Integer>> getNumOfWaybill();

    @POST("app/driver/waybill/sdkreportlogs/save")
    Observable<BaseResponse> save(@Body FtSdkreportLogsBean bean);

    /**
     * DriverLocationUploadService calls this both for a single fresh fix and for the whole stored
     * backlog of failed fixes.
     */
    @POST("app/driver/waybill/addAppLocation")
    Observable<BaseResponse> addAppLocation(@Body UploadLocationBean bean);
    
    // 获取配置信息
    @GET("/common/config/app_config")
    Observable<BaseResponse<AppConfigBean>> getAppConfig(@Query("appid") String appid, @Query("channel") String channel, @Query("versionCode") String versionCode);
    
    // 检查权限申请信息
    @GET("/common/config/app_info")
    Observable<BaseResponse<IsApplyPermissionBean>> isApplyPermission(@Query("appid") String appid, @Query("channel") String channel, @Query("versionCode") String versionCode);
}
