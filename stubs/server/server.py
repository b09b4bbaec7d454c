#!/usr/bin/env python3
"""Stand-in for the app's server (the one at ApiConfig.baseUrl), to try the app on this machine.

    python3 stubs/server/server.py 8082        listens on 127.0.0.1 only

POST /mod/getStrategyList  form fields packageName, pageNum, pageSize: that package's strategies
                           from strategies.json, one page of them
POST /mod/insertfeedback   form field data, the FeedbackInfo as JSON: appended to
                           feedback.jsonl beside this file
GET  /<name>               the file of that name in this folder (the strategies' icons)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs

HERE = os.path.dirname(os.path.abspath(__file__))


class Handler(BaseHTTPRequestHandler):
    def send(self, body, kind="application/json; charset=utf-8", status=200):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def answer(self, infocode, **fields):
        self.send(json.dumps(dict(infocode=infocode, **fields), ensure_ascii=False).encode("utf-8"))

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode("utf-8")
        form = {k: v[0] for k, v in parse_qs(body).items()}
        if self.path == "/mod/getStrategyList":
            if not form.get("packageName"):
                return self.answer(1, result="缺少packageName")
            with open(os.path.join(HERE, "strategies.json"), encoding="utf-8") as f:
                rows = [s for s in json.load(f) if s["packageName"] == form["packageName"]]
            size = int(form.get("pageSize", 10))
            start = (int(form.get("pageNum", 1)) - 1) * size
            return self.answer(0, data=rows[start:start + size])
        if self.path == "/mod/insertfeedback":
            feedback = json.loads(form["data"]) if "data" in form else {}
            if not feedback.get("feedbackContent"):
                return self.answer(1, result="反馈内容为空")
            with open(os.path.join(HERE, "feedback.jsonl"), "a", encoding="utf-8") as f:
                f.write(json.dumps(feedback, ensure_ascii=False) + "\n")
            return self.answer(0, result="提交成功")
        self.send(b"", status=404)

    def do_GET(self):
        path = os.path.join(HERE, os.path.basename(self.path))
        if not os.path.isfile(path):
            return self.send(b"", status=404)
        with open(path, "rb") as f:
            self.send(f.read(), kind="image/png" if path.endswith(".png") else "application/octet-stream")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8082
    print("strategy server stand-in on http://127.0.0.1:%d/mod/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
