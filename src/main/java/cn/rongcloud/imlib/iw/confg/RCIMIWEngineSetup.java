package cn.rongcloud.imlib.iw.confg;

import io.rong.push.pushconfig.PushConfig;

/**
 * Engine options passed to RCIMIWEngine.init. A null field means that option is skipped there.
 */
public class RCIMIWEngineSetup {
    private String naviServer;
    private String fileServer;
    private String statisticServer;
    private String appVersion;
    private PushConfig androidPushConfig;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getNaviServer() {
        return naviServer;
    }

    public String getFileServer() {
        return fileServer;
    }

    public String getStatisticServer() {
        return statisticServer;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public PushConfig getAndroidPushConfig() {
        return androidPushConfig;
    }

    /**
     * Setters store values without validation. Checks such as non-empty servers happen at init
     * time.
     */
    public static final class Builder {
        private String naviServer;
        private String fileServer;
        private String statisticServer;
        private String appVersion;
        private PushConfig androidPushConfig;

        private Builder() {
        }

        /**
         * 设置私有云服务器地址。
         * <p>
         * <strong>注意:</strong>
         * <li>请在调用 init 方法之前调用此方法进行私有云的设置</li>
         * <li>naviServer 和 fileServer 要么都为空字符串，要么都有值，不允许一个有值，一个为空字符串。
         * 如果不符合规则，SDK 内部会作为默认值来处理，即按照默认情况连接。</li>
         * <p>
         *
         * @param naviServer 导航服务器地址。
         * @param fileServer 文件服务器地址。
         */
        public Builder serverInfo(String naviServer, String fileServer) {
            // Both addresses are stored as given. Init applies them only when both are non-empty.
            this.naviServer = naviServer;
            this.fileServer = fileServer;
            return this;
        }

        /**
         * 设置 Statisic Server 服务器地址。
         * <p>
         *
         * @param statisticServer 服务器地址。
         */
        public Builder statisticServer(String statisticServer) {
            this.statisticServer = statisticServer;
            return this;
        }

        /**
         * 设置 App 版本号。
         * <p>
         *
         * @param appVersion App 版本号。
         */
        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * 设置推送配置，例如：
         * <p>
         *
         * <pre>
         * new PushConfig.Builder()
         *     //设置小米配置的 appId，appKey。
         *     .setMiConfig("", "")
         *     //设置魅族配置的 appId，appKey。
         *     .setMeiZuConfig("", "")
         *     //设置华为是否开启测试模式，true 为开启，线上环境必须要关闭(false)。
         *     .setHWDebug(BuildConfig.DEBUG)
         *     .build());
         * </pre>
         *
         * <p>
         * <strong>注意</strong>
         *
         * <li>请在调用 init 方法之前调用此方法进行 PushConfig 配置</li>
         * <p>
         *
         * @param config 推送配置。
         */
        public Builder androidPushConfig(PushConfig config) {
            this.androidPushConfig = config;
            return this;
        }

        /**
         * Each build returns a new instance holding the builder's current values. Later builder
         * changes do not reach it.
         */
        public RCIMIWEngineSetup build() {
            RCIMIWEngineSetup iwEngineConfig = new RCIMIWEngineSetup();
            iwEngineConfig.fileServer = fileServer;
            iwEngineConfig.statisticServer = statisticServer;
            iwEngineConfig.naviServer = naviServer;
            iwEngineConfig.appVersion = appVersion;
            iwEngineConfig.androidPushConfig = androidPushConfig;
            return iwEngineConfig;
        }
    }
}
