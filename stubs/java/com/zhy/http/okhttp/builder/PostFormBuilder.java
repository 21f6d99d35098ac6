package com.zhy.http.okhttp.builder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for okhttputils' PostFormBuilder: a form body, or multipart/form-data once a file is added.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<String[]> files = new ArrayList<>();
    private final List<File> fileBodies = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new String[]{name, filename});
        fileBodies.add(file);
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (int i = 0; i < files.size(); i++) {
                // Every file part is sent as application/octet-stream. The library's builder
                // guesses the type from the file name, so a server that checks types may see a
                // difference.
                multipart.addFormDataPart(files.get(i)[0], files.get(i)[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), fileBodies.get(i)));
            }
            body = multipart.build();
        }
        return builder.url(url).post(body).build();
    }
}
