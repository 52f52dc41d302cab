/*
 * Holds eight integer settings for image, thumbnail and sight compression, and these are filled
 * only through the Builder that newBuilder returns. Each builder setter stores one value and
 * returns the same builder for chaining. build copies every value into a new config, so any setter
 * that was never called leaves that value at 0. The builder stays usable after build: later builds
 * reflect later setter calls and leave earlier configs unchanged.
 */
package cn.rongcloud.imlib.iw.confg;

public class ImageCompressConfig {

    private int thumbQuality;
    private int thumbMaxSize;
    private int imageQuality;
    private int imageMaxSize;
    private int sightCompressHeight;
    private int imageMinLength;
    private int thumbMinSize;
    private int sightCompressWidth;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable staging object; its private constructor makes newBuilder the only way to obtain one.
     */
    public static final class Builder {

        private int imageQuality;
        private int imageMaxSize;
        private int imageMinLength;
        private int thumbQuality;
        private int thumbMaxSize;
        private int thumbMinSize;
        private int sightCompressWidth;
        private int sightCompressHeight;

        private Builder() {
        }

        public Builder imageQuality(int imageQuality) {
            this.imageQuality = imageQuality;
            return this;
        }

        public Builder imageMaxSize(int imageMaxSize) {
            this.imageMaxSize = imageMaxSize;
            return this;
        }

        public Builder imageMinLength(int imageMinLength) {
            this.imageMinLength = imageMinLength;
            return this;
        }

        public Builder thumbQuality(int thumbQuality) {
            this.thumbQuality = thumbQuality;
            return this;
        }

        public Builder thumbMaxSize(int thumbMaxSize) {
            this.thumbMaxSize = thumbMaxSize;
            return this;
        }

        public Builder thumbMinSize(int thumbMinSize) {
            this.thumbMinSize = thumbMinSize;
            return this;
        }

        public Builder sightCompressWidth(int sightCompressWidth) {
            this.sightCompressWidth = sightCompressWidth;
            return this;
        }

        public Builder sightCompressHeight(int sightCompressHeight) {
            this.sightCompressHeight = sightCompressHeight;
            return this;
        }

        /**
         * Copies the values field by field and shares no state with the builder. For example,
         * imageQuality(80).build() gives 80 for imageQuality and 0 for the other seven fields.
         */
        public ImageCompressConfig build() {
            ImageCompressConfig imageCompressConfig = new ImageCompressConfig();
            imageCompressConfig.thumbQuality = this.thumbQuality;
            imageCompressConfig.thumbMaxSize = this.thumbMaxSize;
            imageCompressConfig.imageQuality = this.imageQuality;
            imageCompressConfig.imageMaxSize = this.imageMaxSize;
            imageCompressConfig.sightCompressHeight = this.sightCompressHeight;
            imageCompressConfig.imageMinLength = this.imageMinLength;
            imageCompressConfig.thumbMinSize = this.thumbMinSize;
            imageCompressConfig.sightCompressWidth = this.sightCompressWidth;
            return imageCompressConfig;
        }
    }

}
