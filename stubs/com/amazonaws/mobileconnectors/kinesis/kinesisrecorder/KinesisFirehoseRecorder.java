/*
 * Stand-in for the AWS KinesisFirehoseRecorder (aws-android-sdk-kinesis, not served), written from the app's calls.
 * saveRecord appends a record to a file in the given folder; submitAllRecords sends the saved records to the
 * Firehose endpoint of the region (PutRecordBatch, signed with the given credentials) and drops the ones sent.
 */
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.AmazonClientException;
import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.AWS4Signer;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.regions.Regions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK recorder keeps its records within a configurable disk limit and also offers methods such
 * as deleteAllRecords and getDiskBytesUsed. This stub has only this constructor,
 * saveRecord(String, String) and submitAllRecords, and its record file grows without any size
 * check.
 */
public class KinesisFirehoseRecorder {
    private static final int MAX_BATCH = 500;

    private final File records;
    private final Regions region;
    private final AWSCredentialsProvider credentialsProvider;

    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider) {
        directory.mkdirs();
        this.records = new File(directory, "firehose_records");
        this.region = region;
        this.credentialsProvider = credentialsProvider;
    }

    /** Keeps the record on disk until it is submitted. */
    public synchronized void saveRecord(String data, String streamName) {
        String line = streamName + "\t" + Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)) + "\n";
        try {
            Files.write(records.toPath(), line.getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new AmazonClientException("Cannot save the record", e);
        }
    }

    /** Sends every saved record, stream by stream; the ones not sent stay saved and the failure is thrown. */
    public synchronized void submitAllRecords() {
        List<String> lines;
        try {
            lines = records.exists() ? Files.readAllLines(records.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        } catch (IOException e) {
            throw new AmazonClientException("Cannot read the saved records", e);
        }
        Map<String, List<String>> byStream = new LinkedHashMap<>();
        for (String line : lines) {
            int tab = line.indexOf('\t');
            if (tab > 0) byStream.computeIfAbsent(line.substring(0, tab), k -> new ArrayList<>()).add(line);
        }
        List<String> left = new ArrayList<>(lines);
        try {
            for (Map.Entry<String, List<String>> stream : byStream.entrySet()) {
                List<String> batch = stream.getValue();
                for (int from = 0; from < batch.size(); from += MAX_BATCH) {
                    List<String> part = batch.subList(from, Math.min(batch.size(), from + MAX_BATCH));
                    List<String> sent = new ArrayList<>(part);
                    sent.removeAll(putRecordBatch(stream.getKey(), part));
                    left.removeAll(sent);
                }
            }
        } finally {
            try {
                Files.write(records.toPath(), left.isEmpty() ? new byte[0]
                        : (String.join("\n", left) + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new AmazonClientException("Cannot rewrite the saved records", e);
            }
        }
    }

    /** Returns the lines Firehose refused. */
    private List<String> putRecordBatch(String streamName, List<String> lines) {
        byte[] body;
        try {
            JSONArray array = new JSONArray();
            for (String line : lines) array.put(new JSONObject().put("Data", line.substring(line.indexOf('\t') + 1)));
            body = new JSONObject().put("DeliveryStreamName", streamName).put("Records", array).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new AmazonClientException("Cannot build the request", e);
        }
        URI endpoint = URI.create("https://firehose." + region.getName() + ".amazonaws.com");
        DefaultRequest<Object> request = new DefaultRequest<>("firehose");
        request.setEndpoint(endpoint);
        request.setHttpMethod(HttpMethodName.POST);
        request.addHeader("Content-Type", "application/x-amz-json-1.1");
        request.addHeader("X-Amz-Target", "Firehose_20150804.PutRecordBatch");
        request.setContent(new ByteArrayInputStream(body));
        AWS4Signer signer = new AWS4Signer();
        signer.setServiceName("firehose");
        signer.setRegionName(region.getName());
        signer.sign(request, credentialsProvider.getCredentials());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            if (code >= 400) throw new AmazonClientException("Firehose answered " + code + ": " + response);
            List<String> refused = new ArrayList<>();
            JSONArray answers = new JSONObject(response).optJSONArray("RequestResponses");
            for (int i = 0; answers != null && i < answers.length() && i < lines.size(); i++) {
                if (answers.getJSONObject(i).has("ErrorCode")) refused.add(lines.get(i));
            }
            return refused;
        } catch (IOException | JSONException e) {
            throw new AmazonClientException("Cannot submit the records", e);
        }
    }
}
