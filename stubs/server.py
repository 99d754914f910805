"""Stand-in for the city app's content server: answers its JSON files from a data file and serves the logos.
Port 0 takes a free one."""
import json, os, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

IMAGES = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'images')
DATA = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(IMAGES, '..', 'data.json'), encoding='utf-8'))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        name, query = url.path.strip('/'), {k: v[0] for k, v in parse_qs(url.query).items()}
        app = DATA.get(query.get('cid'))
        if os.path.isfile(os.path.join(IMAGES, name)):
            return self.send(open(os.path.join(IMAGES, name), 'rb').read(), 'image/png')
        if name == 'List_Json':
            body = next((c['items'] for a in DATA.values() for c in a.get('Channel_Json', []) if c['id'] == query.get('id')), None)
        elif not app:
            body = None
        elif name == 'Search_Json':
            body = [i for c in app.get('Channel_Json', []) for i in c['items'] if query.get('key', '') in i['title']]
        elif name in ('Ad_Json', 'Channel_Json'):
            url = 'http://%s/' % self.headers['Host']
            body = [dict(id=c['id'], title=c['title'], logo=url + c['logo']) for c in app.get(name, [])[:int(query.get('size', 99))]]
        else:
            body = app.get(name)
        if body is None:
            return self.send_error(404)
        self.send(json.dumps(body).encode(), 'application/json')

    def send(self, body, kind):
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


server = ThreadingHTTPServer(('localhost', int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
print('listening on http://localhost:%d/' % server.server_port, flush=True)
server.serve_forever()
