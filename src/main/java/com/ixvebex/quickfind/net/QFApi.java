/*
 * Hands out one shared Retrofit proxy per service interface, each created lazily on first request.
 * Every getter checks its static field, takes the QFApi class lock, checks again, and only then
 * builds the proxy, so concurrent first callers create it once. All but two services are bound to
 * API_BASE_URL through XApi's Retrofit factory. PostQiNiu uses the Qiniu upload host through that
 * same factory, while PostWxOrderUrl gets its own Retrofit with a plain OkHttp client and a
 * lenient Gson converter. newUploadManager separately builds a Qiniu UploadManager for direct
 * uploads, optionally aimed at one fixed host.
 */
package com.ixvebex.quickfind.net;

import cn.droidlover.xdroidmvp.net.XApi;

import com.google.gson.GsonBuilder;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Has only static members, so callers reach every service through QFApi's static getters.
 */
public class QFApi {
    /**
     * Retrofit resolves every service path against this. Because it has no path of its own, paths
     * with and without a leading slash reach the same URL. The system property "quickfind.api"
     * (the backend replacement's base URL) takes its place when set.
     */
    private static final String API_BASE_URL = System.getProperty("quickfind.api", "https://api.backend.example/");

    /**
     * Base for PostWxOrderUrl alone; its trailing slash lets the relative path pay/unifiedorder be
     * appended beneath it.
     */
    private static final String WxOrderUrl = "https://api.mch.weixin.qq.com/";

    /**
     * Base for PostQiNiu alone, which posts to the path "/" and so reaches the root of this host.
     */
    private static final String QiNiu = "http://upload.qiniup.com";

    /**
     * Each static field caches one service proxy. It stays null until its getter first runs and is
     * then kept for the life of the process. Fields are assigned only inside the QFApi class lock.
     */
    private static LoginService loginService;

    private static JobListService jobListService;

    private static JobDetailService jobDetailService;

    private static JobCollectListService jobCollectListService;

    private static IssueWorkService issueWorkService;

    private static AutoRefreshService autoRefreshService;

    private static MineService mineService;

    private static DiscountsListService discountsListService;

    private static DiscountDetailService discountDetailService;

    private static IssueDiscountService issueDiscountService;

    private static IssueDiscountFragService issueDiscountFragService;

    private static MineIssueWorkService mineIssueWorkService;

    private static MineIssueDiscountService mineIssueDiscountService;

    private static DiscountCollectListService discountCollectListService;

    private static ReadWorkService readWorkService;

    private static ReadDiscountService readDiscountService;

    private static SystemMsgService systemMsgService;

    private static SystemMsgDetailService systemMsgDetailService;

    private static AdviceService adviceService;

    private static LicenseService licenseService;

    private static SearchWorkService searchWorkService;

    /**
     * These last two are the only proxies not bound to API_BASE_URL.
     */
    private static PostQiNiu postQiNiu;

    private static PostWxOrderUrl postWxOrderUrl;

    public static LoginService getLoginService() {
        // Fast path: once the proxy exists, callers skip synchronisation and return it directly.
        if (loginService == null) {
            // All getters share the QFApi class lock, so first-time creation of different services
            // is serialised as well.
            synchronized (QFApi.class) {
                // Rechecked under the lock because a thread that waited here may find another
                // thread has already built the proxy. Without this test, two proxies could be
                // created and one lost.
                if (loginService == null) {
                    // XApi supplies the Retrofit instance for the given base URL. create then
                    // makes a dynamic proxy that turns each annotated method call into an HTTP
                    // request on that base.
                    loginService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(LoginService.class);
                }
            }
        }
        // Every call after the first returns this same instance.
        return loginService;
    }

    public static JobListService getJobListService() {
        if (jobListService == null) {
            synchronized (QFApi.class) {
                if (jobListService == null) {
                    // JobListService and SearchWorkService both reach jJob/list; they differ in
                    // their filters and in how the token is sent.
                    jobListService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(JobListService.class);
                }
            }
        }
        return jobListService;
    }

    public static JobDetailService getJobDetailService() {
        if (jobDetailService == null) {
            synchronized (QFApi.class) {
                if (jobDetailService == null) {
                    // JobDetailService shares jJob/downJobs and jJob/revokeJob with
                    // MineIssueWorkService, so either proxy can send the same request.
                    jobDetailService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(JobDetailService.class);
                }
            }
        }
        return jobDetailService;
    }

    public static JobCollectListService getJobCollectListService() {
        if (jobCollectListService == null) {
            synchronized (QFApi.class) {
                if (jobCollectListService == null) {
                    jobCollectListService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(JobCollectListService.class);
                }
            }
        }
        return jobCollectListService;
    }

    public static IssueWorkService getIssueWorkService() {
        if (issueWorkService == null) {
            synchronized (QFApi.class) {
                if (issueWorkService == null) {
                    issueWorkService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(IssueWorkService.class);
                }
            }
        }
        return issueWorkService;
    }

    public static AutoRefreshService getAutoRefreshService() {
        if (autoRefreshService == null) {
            synchronized (QFApi.class) {
                if (autoRefreshService == null) {
                    autoRefreshService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(AutoRefreshService.class);
                }
            }
        }
        return autoRefreshService;
    }

    public static MineService getMineService() {
        if (mineService == null) {
            synchronized (QFApi.class) {
                if (mineService == null) {
                    // MineService.qiNiuToken and LicenseService.imageLicense both post to
                    // qiniu/upload.
                    mineService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(MineService.class);
                }
            }
        }
        return mineService;
    }

    public static DiscountsListService getDiscountsListService() {
        if (discountsListService == null) {
            synchronized (QFApi.class) {
                if (discountsListService == null) {
                    discountsListService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(DiscountsListService.class);
                }
            }
        }
        return discountsListService;
    }

    public static DiscountDetailService getDiscountDetailService() {
        if (discountDetailService == null) {
            synchronized (QFApi.class) {
                if (discountDetailService == null) {
                    discountDetailService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(DiscountDetailService.class);
                }
            }
        }
        return discountDetailService;
    }

    public static IssueDiscountService getIssueDiscountService() {
        if (issueDiscountService == null) {
            synchronized (QFApi.class) {
                if (issueDiscountService == null) {
                    issueDiscountService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(IssueDiscountService.class);
                }
            }
        }
        return issueDiscountService;
    }

    public static IssueDiscountFragService getIssueDiscountFragService() {
        if (issueDiscountFragService == null) {
            synchronized (QFApi.class) {
                if (issueDiscountFragService == null) {
                    issueDiscountFragService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(IssueDiscountFragService.class);
                }
            }
        }
        return issueDiscountFragService;
    }

    public static MineIssueWorkService getMineIssueWorkService() {
        if (mineIssueWorkService == null) {
            synchronized (QFApi.class) {
                if (mineIssueWorkService == null) {
                    mineIssueWorkService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(MineIssueWorkService.class);
                }
            }
        }
        return mineIssueWorkService;
    }

    public static MineIssueDiscountService getMineIssueDiscountService() {
        if (mineIssueDiscountService == null) {
            synchronized (QFApi.class) {
                if (mineIssueDiscountService == null) {
                    mineIssueDiscountService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(MineIssueDiscountService.class);
                }
            }
        }
        return mineIssueDiscountService;
    }

    public static DiscountCollectListService getDiscountCollectListService() {
        if (discountCollectListService == null) {
            synchronized (QFApi.class) {
                if (discountCollectListService == null) {
                    discountCollectListService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(DiscountCollectListService.class);
                }
            }
        }
        return discountCollectListService;
    }

    public static ReadWorkService getReadWorkService() {
        if (readWorkService == null) {
            synchronized (QFApi.class) {
                if (readWorkService == null) {
                    readWorkService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ReadWorkService.class);
                }
            }
        }
        return readWorkService;
    }

    public static ReadDiscountService getReadDiscountService() {
        if (readDiscountService == null) {
            synchronized (QFApi.class) {
                if (readDiscountService == null) {
                    readDiscountService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ReadDiscountService.class);
                }
            }
        }
        return readDiscountService;
    }

    public static SystemMsgService getSystemMsgService() {
        if (systemMsgService == null) {
            synchronized (QFApi.class) {
                if (systemMsgService == null) {
                    systemMsgService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(SystemMsgService.class);
                }
            }
        }
        return systemMsgService;
    }

    public static SystemMsgDetailService getSystemMsgDetailService() {
        if (systemMsgDetailService == null) {
            synchronized (QFApi.class) {
                if (systemMsgDetailService == null) {
                    systemMsgDetailService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(SystemMsgDetailService.class);
                }
            }
        }
        return systemMsgDetailService;
    }

    public static AdviceService getAdviceService() {
        if (adviceService == null) {
            synchronized (QFApi.class) {
                if (adviceService == null) {
                    adviceService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(AdviceService.class);
                }
            }
        }
        return adviceService;
    }

    public static LicenseService getLicenseService() {
        if (licenseService == null) {
            synchronized (QFApi.class) {
                if (licenseService == null) {
                    licenseService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(LicenseService.class);
                }
            }
        }
        return licenseService;
    }

    public static SearchWorkService getSearchWorkService() {
        if (searchWorkService == null) {
            synchronized (QFApi.class) {
                if (searchWorkService == null) {
                    // SearchWorkService has no X-Token header anywhere; its token goes as a query
                    // parameter.
                    searchWorkService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(SearchWorkService.class);
                }
            }
        }
        return searchWorkService;
    }

    public static PostQiNiu getPostQiNiu() {
        if (postQiNiu == null) {
            synchronized (QFApi.class) {
                if (postQiNiu == null) {
                    // Follows the same XApi path as the API services, only with the Qiniu upload
                    // host as the base URL.
                    postQiNiu = XApi.getInstance().getRetrofit(QiNiu, true).create(PostQiNiu.class);
                }
            }
        }
        return postQiNiu;
    }

    public static PostWxOrderUrl getPostWxOrderUrl() {
        if (postWxOrderUrl == null) {
            // Holds the same class lock as every other getter, so building this Retrofit can delay
            // unrelated first calls.
            synchronized (QFApi.class) {
                if (postWxOrderUrl == null) {
                    // Built by hand instead of through XApi. It gets its own OkHttpClient that
                    // retries after connection failures, and a Gson converter in lenient mode,
                    // which accepts input that strict parsing rejects, such as unquoted strings.
                    // That converter is what turns the reply into the String of Call<String>.
                    Retrofit retrofit = new Retrofit.Builder()
                            .baseUrl(WxOrderUrl)
                            .client(new OkHttpClient.Builder().retryOnConnectionFailure(true).build())
                            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                            .build();
                    postWxOrderUrl = retrofit.create(PostWxOrderUrl.class);
                }
            }
        }
        // Callers run its calls with execute or enqueue, since they are Retrofit Call objects
        // rather than Flowables.
        return postWxOrderUrl;
    }

    /**
     * A Qiniu UploadManager. The system property "quickfind.upload" (host:port of the backend
     * replacement) points its uploads there over http, with the SDK's upload log (sent to Qiniu's
     * log server) off; unset, the SDK works as it ships.
     */
    public static UploadManager newUploadManager() {
        // Read on every call, so the property must be set before the manager is built; managers
        // made earlier keep the zone they had.
        String host = System.getProperty("quickfind.upload");
        if (host == null) {
            return new UploadManager();
        }
        // Config.isRecord is a static flag, so switching it off here affects the whole process,
        // including managers later made by the default branch.
        com.qiniu.android.collect.Config.isRecord = false;
        // FixedZone with a one-element array makes that host the only upload target, in place of
        // the SDK's own zone choice.
        return new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{host})).build());
    }
}
